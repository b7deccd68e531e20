/*
 * Entity blueprint combining browse information, position/orientation, a volume and an
 * OcclusionVolumeComponentBlueprint.
 */
package ch.tkl.rw.types;

public class OcclusionVolumeBlueprint extends EntityBlueprint {
    private BrowseableBlueprint.BrowseInformation browseInformation;
    private PosOriBlueprint posOriComponent;
    private VolumeBlueprint volumeComponent;
    private OcclusionVolumeComponentBlueprint lightOcclusionVolumeComponent;
}
