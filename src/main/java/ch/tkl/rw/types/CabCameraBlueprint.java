/*
 * Entity blueprint for a cab camera, combining camera render, cab camera update and position
 * components; its constructor does nothing.
 */
package ch.tkl.rw.types;

public class CabCameraBlueprint extends EntityBlueprint
{
	/*      ------------------ Members ------------------      */
	
	private CameraRenderBlueprint renderComponent;
    private CabCameraUpdateBlueprint updateComponent;
    private PosOriBlueprint posOriComponent;
	
	/* ---------------------- Class constructor ---------------- */
	
	public CabCameraBlueprint() {
		
	}
}
