/*
 * Groups the render, update and position components of a head-out camera entity.
 */
package ch.tkl.rw.types;

public class HeadOutCameraBlueprint extends EntityBlueprint {

    private CameraRenderBlueprint renderComponent;
    private HeadOutCameraUpdateBlueprint updateComponent;
    private PosOriBlueprint posOriComponent;
}
