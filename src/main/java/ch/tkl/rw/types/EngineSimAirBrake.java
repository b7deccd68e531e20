/*
 * Scopes RetainingBrakeState, the brake retainer settings from none through exhaust and
 * fixed-pressure positions.
 */
package ch.tkl.rw.types;

public class EngineSimAirBrake {

    public enum RetainingBrakeState {

        BRAKE_RETAINER_NONE, BRAKE_RETAINER_EXHAUST, BRAKE_RETAINER_HIGH_PRESSURE_20_PSI, BRAKE_RETAINER_SLOW_DIRECT_EXHAUST, BRAKE_RETAINER_LOW_PRESSURE_10_PSI
    };
}
