/*
 * Scopes SafetyValveState, which records whether none, one or two safety valves are open.
 */
package ch.tkl.rw.types;

public class EngineSimSteam {

    public enum SafetyValveState {

        VS_CLOSED, VS_ONE_VALVE_OPEN, VS_TWO_VALVES_OPEN
    };
}
