package ch.tkl.rw.types;

/**
 * Used as a typed field in SpeedLimitSignBlueprint and holds nothing.
 */
public class SpeedLimitSignComponentBlueprint {

    // Nothing required for this class as it is just a marker.
}
