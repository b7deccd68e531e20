/*
 * Camera type code with a side distance and near and far top distances.
 */
package ch.tkl.rw.types;

public class CouplingCameraUpdateBlueprint {
    private int camType;
    private float distanceSide;
    private float nearDistanceTop;
    private float farDistanceTop;
}
