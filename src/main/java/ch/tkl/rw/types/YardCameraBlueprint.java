/*
 * Camera entity blueprint made of camera rendering, yard camera update, position and script
 * components.
 */
package ch.tkl.rw.types;

public class YardCameraBlueprint extends EntityBlueprint {

    private CameraRenderBlueprint renderComponent;
    private YardCameraUpdateBlueprint updateComponent;
    private PosOriBlueprint posOriComponent;
    private ScriptComponentBlueprint scriptComponent;
}
