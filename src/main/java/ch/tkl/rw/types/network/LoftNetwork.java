/*
 * Holds a network GUID and nests a PatternID integer wrapper.
 */
package ch.tkl.rw.types.network;

import ch.tkl.rw.types.GUID;

public class LoftNetwork {
    private GUID networkID;
    public static class PatternID {
        private int patternID;
    }
}
