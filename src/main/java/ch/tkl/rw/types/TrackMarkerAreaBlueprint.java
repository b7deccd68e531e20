/*
 * Entity blueprint with browse information, a decal component and a position-orientation
 * blueprint.
 */
package ch.tkl.rw.types;

public class TrackMarkerAreaBlueprint extends EntityBlueprint {
	
	private BrowseableBlueprint.BrowseInformation browseInformation;
	private DecalComponentBlueprint decalComponent;
	private PosOriBlueprint posOriComponent;

}
