/*
 * A switchable pattern with a manual flag, entity, state string, transition time and render
 * descriptor; only manual is readable.
 */
package ch.tkl.rw.types.network;

import ch.tkl.rw.types.Entity;
import ch.tkl.rw.types.NormFloat;

public class TurnoutPattern implements Pattern {

    enum State {
        straightOnState,
        turnOutState
    }

    /**
     * Save state pairing a float array with the turnout state held as a String.
     */
    public static class Save implements SaveState {

        private float[] pos;
        private String turnoutState;

    }

    private boolean manual;
    private Entity REntity;
    /**
     * A String rather than the State enum above, so nothing here checks that it matches one of its
     * constants.
     */
    private String state;
    private NormFloat transitionTime;
    private JunctionRenderDescriptor renderDescriptor;

    public boolean isManual() {
        return manual;
    }


}
