package ch.tkl.rw.types;

/**
 * Inherits name and getName from EntityBlueprint.
 */
public class GizmoBlueprint extends EntityBlueprint {

    private GizmoRenderComponentBlueprint gizmoComponent;
    private PosOriBlueprint posOriComponent;

}
