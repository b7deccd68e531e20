/*
 * Data holder with a single integer camera type field and no behavior.
 */
package ch.tkl.rw.types;

public class CameraUpdateBlueprint {
    private int camType;
}
