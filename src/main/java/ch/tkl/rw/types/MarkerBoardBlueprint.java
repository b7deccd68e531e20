/*
 * Entity blueprint for a marker board, combining browse information with scenery render,
 * position/orientation, container, collision and marker component blueprints.
 */
package ch.tkl.rw.types;

public class MarkerBoardBlueprint extends EntityBlueprint {
    private BrowseableBlueprint.BrowseInformation browseInformation;
    private SceneryRenderBlueprint renderComponent;
    private PosOriBlueprint posOriComponent;
    private EntityContainerBlueprint containerComponent;
    private CollisionComponentBlueprint collisionComponent;
    private MarkerBoardComponentBlueprint markerComponent;
}
