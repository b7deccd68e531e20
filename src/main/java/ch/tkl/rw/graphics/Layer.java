/*
 * Drawing layers, ordered from trackwork up to info text.
 */
package ch.tkl.rw.graphics;

import java.util.EnumSet;

public enum Layer{
	RouteTrackwork,
	RouteMarkers,
	ScenarioMarkers,
	InfoMarkers,
	RouteText,
	ScenarioText,
	InfoText;

	/**
	 * Layers listed here are the trackwork and marker layers; the text layers are grouped in
	 * WITH_ZOOM.
	 */
	public static final EnumSet<Layer> WITH_TRANSFORM = EnumSet.of(
			RouteTrackwork,
			RouteMarkers,
			ScenarioMarkers,
			InfoMarkers);
	
	public static final EnumSet<Layer> WITH_ZOOM = EnumSet.of(
			RouteText,
			ScenarioText,
			InfoText);
	
}
