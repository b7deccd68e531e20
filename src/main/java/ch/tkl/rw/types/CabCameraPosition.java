/*
 * One timeline entry for a cab camera: offset and direction vectors, look freedom limits, nullable
 * transition flags and a field-of-view range.
 */
package ch.tkl.rw.types;

public class CabCameraPosition 
{
	/*      ------------------ Members ------------------      */
    
	private RVector3 cameraOffset;
    private RVector3 cameraDirection;
    private float verticalDirectionalFreedom;
    private float horizontalDirectionalFreedom;
    private Boolean transitionIn;
    private Boolean transitionOut;
    private float minFOV;
    private float maxFOV;
}
