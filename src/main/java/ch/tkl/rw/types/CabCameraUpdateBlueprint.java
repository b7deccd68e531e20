/*
 * Cab camera settings: a camera type, main and window camera placements, look freedom,
 * field-of-view ranges, per-axis spring and damping coefficients, and a timeline of
 * CabCameraPosition entries that starts empty.
 */
package ch.tkl.rw.types;

import java.util.ArrayList;
import java.util.List;

public class CabCameraUpdateBlueprint 
{
	/*      ------------------ Members ------------------      */
	
	private int camType;
    private RVector3 cameraOffset;
    private RVector3 cameraDirection;
    /**
     * Boxed, so it is null when unset rather than false.
     */
    private Boolean hasWindowCamera;
    private RVector3 windowCameraOffset;
    private RVector3 windowCameraDirection;
    private float verticalDirectionalFreedom;
    private float horizontalDirectionalFreedom;
    private float minFOV;
    private float maxFOV;
    private float windowMinFOV;
    private float windowMaxFOV;
    /**
     * X, Y and Z coefficients are held separately, and each defaults to 0.
     */
    private float springXCoefficient;
    private float springYCoefficient; 
    private float springZCoefficient; 
    private float dampingXCoefficient; 
    private float dampingYCoefficient; 
    private float dampingZCoefficient; 
    private List<CabCameraPosition> timelineEntry;
    
    { timelineEntry = new ArrayList<>(); }
}
