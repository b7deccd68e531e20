/*
 * Camera entity blueprint with render, untethered update and position-orientation components.
 */
package ch.tkl.rw.types;

public class UntetheredCameraBlueprint extends EntityBlueprint {
	
	private CameraRenderBlueprint renderComponent;
	private UntetheredCameraUpdateBlueprint updateComponent;
	private PosOriBlueprint posOriComponent;

}
