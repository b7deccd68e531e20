/*
 * Entity blueprint for an obstacle, combining browse information with position/orientation,
 * scenery render, obstacle and container components.
 */
package ch.tkl.rw.types;

public class ObstacleBlueprint extends EntityBlueprint {
    private BrowseableBlueprint.BrowseInformation browseInformation;
    private PosOriBlueprint _posori;
    private SceneryRenderBlueprint _object;
    private ObstacleComponentBlueprint _Obstacle;
    private EntityContainerBlueprint _container;
}
