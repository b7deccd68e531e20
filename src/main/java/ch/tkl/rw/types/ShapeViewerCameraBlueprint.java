/*
 * Entity blueprint for the shape viewer camera: render, update and position components.
 */
package ch.tkl.rw.types;

public class ShapeViewerCameraBlueprint extends EntityBlueprint {


    private CameraRenderBlueprint renderComponent;

    private ShapeViewerCameraUpdateBlueprint updateComponent;

    private PosOriBlueprint posOriComponent;

}
