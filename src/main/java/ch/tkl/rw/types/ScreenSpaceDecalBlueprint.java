/*
 * Entity blueprint for a screen space decal, bundling browse information with position, volume and
 * decal component blueprints.
 */
package ch.tkl.rw.types;

public class ScreenSpaceDecalBlueprint extends EntityBlueprint {
    private BrowseableBlueprint.BrowseInformation browseInformation;

    private PosOriBlueprint posOriComponent;

    private VolumeBlueprint volumeComponent;

    private ScreenSpaceDecalComponentBlueprint screenSpaceDecalComponent;
}
