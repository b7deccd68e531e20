/*
 * Entity blueprint for a track marker: browse information, position-orientation, a scenery render
 * and a marker component.
 */
package ch.tkl.rw.types;

public class TrackMarkerBlueprint extends EntityBlueprint {
	
	private BrowseableBlueprint.BrowseInformation browseInformation;
	private PosOriBlueprint _posori;
	private TrackMarkerSceneryRenderBlueprint _object;
	private TrackMarkerComponentBlueprint _TrackMarker;
	
	

}
