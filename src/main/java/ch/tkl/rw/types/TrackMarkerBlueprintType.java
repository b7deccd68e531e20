/*
 * Kinds of track marker: platform, siding or destination.
 */
package ch.tkl.rw.types;

public enum TrackMarkerBlueprintType {
	eTrackMarkerBlueprintType_Platform,
	eTrackMarkerBlueprintType_Siding,
	eTrackMarkerBlueprintType_Destination;
}
