/*
 * Camera entity blueprint with render, track-side update and position-orientation components.
 */
package ch.tkl.rw.types;

public class TrackSideCameraBlueprint extends EntityBlueprint {
	
	private CameraRenderBlueprint renderComponent;
	private TrackSideCameraUpdateBlueprint updateComponent;
	private PosOriBlueprint posOriComponent;

}
