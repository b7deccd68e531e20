/*
 * Saved turntable state: position data, rotation, angular velocity, target index and three flags.
 */
package ch.tkl.rw.types.network;

public class TurntableSave implements SaveState {

    private float[] pos;
    private float rotation;
    private float angularVelocity;
    private int targetIndex;
    private boolean consistLoaded;
    private boolean moving;
    private boolean flipped;

}
