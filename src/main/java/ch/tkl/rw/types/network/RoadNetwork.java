/*
 * Holds a network GUID and defines PatternID, a wrapper around one int.
 */
package ch.tkl.rw.types.network;

import ch.tkl.rw.types.GUID;

public class RoadNetwork {

    public static class PatternID {
        private int patternID;
    }

    private GUID networkID;

}
