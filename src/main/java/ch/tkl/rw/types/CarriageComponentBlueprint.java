/*
 * Rail vehicle component blueprint that adds one float for maximum comfortable acceleration.
 */
package ch.tkl.rw.types;

public class CarriageComponentBlueprint extends RailVehicleComponentBlueprint {
    private float maxComfortableAcceleration;
}
