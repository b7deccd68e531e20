/*
 * Saved traverser state: position data, width, step size, velocity, target index and three flags,
 * with no accessors.
 */
package ch.tkl.rw.types.network;

public class TraverserSave implements SaveState {

    private float[] pos;
    private float position;
    private float width;
    private float stepSize;
    private float velocity;
    private int targetIndex;
    private boolean consistLoaded;
    private boolean moving;
    private boolean flipped;

}
