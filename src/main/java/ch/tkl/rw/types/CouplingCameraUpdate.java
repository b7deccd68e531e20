/*
 * Holds only a nested enum of three coupling camera angles: left side, top and right side.
 */
package ch.tkl.rw.types;

public class CouplingCameraUpdate {
    public enum CouplingCamAngles {
        LeftSideCamAngle,
        TopCamAngle,
        RightSideCamAngle
    }
}
