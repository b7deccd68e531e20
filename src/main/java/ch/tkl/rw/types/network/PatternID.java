/*
 * Wraps one integer pattern ID, like LoftNetwork.PatternID.
 */
package ch.tkl.rw.types.network;

public class PatternID {
    private int patternID;
}
