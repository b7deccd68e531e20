package ch.tkl.rw.graphics;

// may contain style or concrete information
public enum DrawStyle {
	/**
	 * These are keys into DrawConfigs. Each style that gets drawn needs an entry there.
	 */
	TrackRibbon,
	Destination,
	Siding,
	Platform, 
	Unknown, 
	GridLineMajor,
	GridLineMinor, 
	MarkerText
}
