/*
 * Holds a camera type number, the primary side, and left and right camera offsets.
 */
package ch.tkl.rw.types;

public class HeadOutCameraUpdateBlueprint {

    public enum Sides {
        Left,Right

    }

    private int camType;
    
    private Sides primarySide;
    private RVector3 cameraLeftOffset;
    private RVector3 cameraRightOffset;

}
