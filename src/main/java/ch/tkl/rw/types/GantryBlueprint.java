/*
 * Groups browse, position, render, child container, collision and gantry component blueprints for
 * a gantry entity that is also a ShapeBlueprint.
 */
package ch.tkl.rw.types;

public class GantryBlueprint extends EntityBlueprint implements ShapeBlueprint {

    private BrowseableBlueprint.BrowseInformation browseInformation;
    private PosOriBlueprint posOriComponent;
    private SceneryRenderBlueprint renderComponent;
    private EntityContainerBlueprint containerComponent;
    private CollisionComponentBlueprint collisionComponent;
    private GantryComponentBlueprint gantryComponent;

}
