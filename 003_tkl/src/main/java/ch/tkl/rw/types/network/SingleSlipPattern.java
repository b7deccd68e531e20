package ch.tkl.rw.types.network;

import ch.tkl.rw.types.Entity;
import ch.tkl.rw.types.NormFloat;

/**
 * Single slip junction pattern. The state fields are Strings, and this class never converts them
 * to or from the State enum.
 */
public class SingleSlipPattern implements Pattern {

    public enum State {
        slippingState,
        crossingLineState,
        mainLineState
    }

    /**
     * Saved slip state with a position array, a current state and the state it came from.
     */
    public static class Save implements SaveState {

        private float[] pos;
        private String state;
        private String fromState;

    }

    private boolean manual;

    private Entity REntity;

    private String state;

    /**
     * Kept next to previousState, so it can describe a change that is still in progress.
     */
    private NormFloat transitionTime;

    private String previousState;

    private Object renderDescriptor;

    public boolean isManual() {
        return manual;
    }

}
