/*
 * Scopes EPState, the brake positions from none through release, hold, lap and apply to emergency.
 */
package ch.tkl.rw.types;

public class EngineSimEPBrake {

    public enum EPState {

        EP_NONE, EP_RELEASE, EP_HOLD, EP_LAP, EP_APPLY, EP_EMERGENCY
    };
}
