/*
 * Holds whether the camera follows its target's movement, and the minimum and maximum target
 * distances.
 */
package ch.tkl.rw.types;

public class ExternalCameraUpdateBlueprint {

    private Boolean followTargetMovement;
    private float minTargetDistance;
    private float maxTargetDistance;

}
