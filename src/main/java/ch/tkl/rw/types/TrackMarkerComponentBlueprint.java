/*
 * Marker component holding only which TrackMarkerBlueprintType the marker is.
 */
package ch.tkl.rw.types;

public class TrackMarkerComponentBlueprint {
	private TrackMarkerBlueprintType trackMarkerType;
}
