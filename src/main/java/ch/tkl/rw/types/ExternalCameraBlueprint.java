/*
 * Groups the render, update, position and script component blueprints that make up an external
 * camera entity.
 */
package ch.tkl.rw.types;

public class ExternalCameraBlueprint extends EntityBlueprint {

    private CameraRenderBlueprint renderComponent;
    private ExternalCameraUpdateBlueprint updateComponent;
    private PosOriBlueprint posOriComponent;
    private ScriptComponentBlueprint scriptComponent;
}
