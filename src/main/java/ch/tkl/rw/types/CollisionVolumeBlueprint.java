/*
 * Entity blueprint combining browse information, position and orientation, and a collision volume
 * component blueprint.
 */
package ch.tkl.rw.types;

public class CollisionVolumeBlueprint extends EntityBlueprint {
    private BrowseableBlueprint.BrowseInformation browseInformation;
    private PosOriBlueprint posOriComponent;
    private CollisionVolumeComponentBlueprint volumeComponent;
}
