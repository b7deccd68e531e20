package ch.tkl.rw.types;

/**
 * Blueprint of a moveable locator "gizmo" in the scene editor
 */
public class GizmoBlueprint extends EntityBlueprint {

    /**
     * Each component blueprint may be null when it is absent.
     */
    private GizmoRenderComponentBlueprint gizmoComponent;
    private PosOriBlueprint posOriComponent;
    private SceneryRenderBlueprint renderComponent;

}
