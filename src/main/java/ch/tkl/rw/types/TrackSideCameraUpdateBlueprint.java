/*
 * Track-side camera settings: integer camera type, step-ahead, near and far offsets, and carriage
 * heights.
 */
package ch.tkl.rw.types;

public class TrackSideCameraUpdateBlueprint {
	
	private int camType;
	private float stepAhead;
	private float nearCameraOffset;
	private float farCameraOffset;
	private float underCarriageCameraHeight;
	private float overCarriageCameraHeight;

}
