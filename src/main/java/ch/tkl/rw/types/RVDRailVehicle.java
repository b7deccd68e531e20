/*
 * One vehicle row: display name, engine type, wagon and drivable flags, mass, length and blueprint
 * ID.
 */
package ch.tkl.rw.types;

public class RVDRailVehicle {
    private String displayName;
    private String engineType;
    private boolean isWagon;
    private boolean isDrivable;
    private float mass;
    private float length;
    private BlueprintLibrary.AbsoluteBlueprintID blueprintID;
}
