/*
 * Entity blueprint for a milepost, combining browse information with position/orientation, scenery
 * render, milepost and container component blueprints.
 */
package ch.tkl.rw.types;

public class MilepostBlueprint extends EntityBlueprint {
    private BrowseableBlueprint.BrowseInformation browseInformation;
    private PosOriBlueprint _posori;
    private SceneryRenderBlueprint _object;
    private MilepostComponentBlueprint _milepost;
    private EntityContainerBlueprint _container;
}
