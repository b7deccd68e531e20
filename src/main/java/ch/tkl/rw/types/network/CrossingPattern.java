/*
 * Crossing junction pattern keeping its state as text plus render data.
 */
package ch.tkl.rw.types.network;

public class CrossingPattern implements Pattern {
    public enum State {
        mainLine,
        crossing,
    }
    private String state; // TODO use enum State
    private JunctionRenderDescriptor renderDescriptor;
}
