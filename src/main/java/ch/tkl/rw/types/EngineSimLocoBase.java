/*
 * Scopes EngineState: dead, powering up, normal, powering down, and powering down to idle.
 */
package ch.tkl.rw.types;

public class EngineSimLocoBase {

    public enum EngineState {

        ES_DEAD, ES_POWERING_UP, ES_NORMAL, ES_POWERING_DOWN, ES_POWERING_DOWN_TO_IDLE
    };
}
