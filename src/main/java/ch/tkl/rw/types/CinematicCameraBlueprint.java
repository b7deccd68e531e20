/*
 * Entity blueprint for a cinematic camera, grouping browse information, position and orientation,
 * render and update component blueprints, all null by default.
 */
package ch.tkl.rw.types;

public class CinematicCameraBlueprint extends EntityBlueprint {
    private BrowseableBlueprint.BrowseInformation browseInformation;
    private PosOriBlueprint posOriComponent;
    private EditorSceneryRenderBlueprint renderComponent;
    private CinematicCameraUpdateBlueprint updateComponent;
}
