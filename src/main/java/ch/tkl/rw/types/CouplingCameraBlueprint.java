/*
 * Entity blueprint grouping camera render, coupling camera update, and position and orientation
 * blueprints.
 */
package ch.tkl.rw.types;

public class CouplingCameraBlueprint extends EntityBlueprint {
    private CameraRenderBlueprint renderComponent;
    private CouplingCameraUpdateBlueprint updateComponent;
    private PosOriBlueprint posOriComponent;
}
