/*
 * Holds only the CamLocation enum, which has four camera location values.
 */
package ch.tkl.rw.types;

public class TrackSideCameraUpdate {
	
	public enum CamLocation {
		CamLocnTrackSideFar,
		CamLocnTrackSideNear,
		CamLocnUnderCarriage,
		CamLocnAboveCarriage,
	}
	

}
