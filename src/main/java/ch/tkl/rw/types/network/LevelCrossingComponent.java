/*
 * Level crossing component listing five crossing states while keeping its current state as a
 * String.
 */
package ch.tkl.rw.types.network;

import ch.tkl.rw.types.Component;

public class LevelCrossingComponent implements Component {
    public enum LevelCrossingState {
        LC_STATE_OPEN,
        LC_STATE_APPROACH,
        LC_STATE_CLOSING,
        LC_STATE_CLOSED,
        LC_STATE_OPENING,
    }
    private String state; // TODO use enum LevelCrossingState
}
