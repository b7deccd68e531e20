/*
 * Junction pattern with four named states, a manual flag, an entity, a transition time and render
 * data. Its Save stores the previous state under the name fromState, while the pattern itself
 * calls it previousState, so mapping between the two must pair these fields by hand.
 */
package ch.tkl.rw.types.network;

import ch.tkl.rw.types.Entity;
import ch.tkl.rw.types.NormFloat;

public class DoubleSlipPattern implements Pattern {
    public enum State {
        slippingState1,
        slippingState2,
        mainLineState,
        crossingLineState
    }
    private boolean manual;
    private Entity REntity;
    private String state; // TODO use enum State
    private NormFloat transitionTime;
    private String previousState; // TODO use enum State
    private JunctionRenderDescriptor renderDescriptor;

    public static class Save implements SaveState {
        private float[] pos;
        private String state, fromState;
    }

    public boolean isManual() {
        return manual;
    }
}
