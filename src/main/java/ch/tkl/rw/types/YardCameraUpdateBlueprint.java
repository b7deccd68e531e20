/*
 * Yard camera settings: an integer camera type and an altitude range.
 */
package ch.tkl.rw.types;

public class YardCameraUpdateBlueprint {
    private int camType;
    private float minAltitude;
    private float maxAltitude;
}
