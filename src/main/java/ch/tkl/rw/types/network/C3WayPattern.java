/*
 * Junction pattern with three named states, a manual flag, an entity, a transition time and render
 * data. The nested Save carries a position array plus the current and previous state as text, and
 * as a SaveState it can be stored in JunctionSave's list.
 */
package ch.tkl.rw.types.network;

import ch.tkl.rw.types.Entity;
import ch.tkl.rw.types.NormFloat;

public class C3WayPattern implements Pattern {
    public enum State {
        straightOnState,
        turnOutLeftState,
        turnOutRightState
    }
    private boolean manual;
    private Entity REntity;
    private String state; // TODO use enum State
    private NormFloat transitionTime;
    private String fromState; // TODO use enum State
    private JunctionRenderDescriptor renderDescriptor;

    public static class Save implements SaveState {
        private float[] pos;
        private String state, fromState;
    }

    public boolean isManual() {
        return manual;
    }
}
