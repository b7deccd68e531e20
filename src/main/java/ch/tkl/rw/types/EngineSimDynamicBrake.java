/*
 * Scopes CutOffState, the states of the dynamic brake's automatic cut-in, from disabled to ready.
 */
package ch.tkl.rw.types;

public class EngineSimDynamicBrake {

    public enum CutOffState {

        AUTO_CUT_IN_DISABLE, AUTO_CUT_IN_OFF, AUTO_CUT_IN_STANDBY, AUTO_CUT_IN_READY
    };
}
