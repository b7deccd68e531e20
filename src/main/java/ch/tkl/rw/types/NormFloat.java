/*
 * Wraps one float, position, which its getter returns and which defaults to 0.0.
 */
package ch.tkl.rw.types;

public class NormFloat {
    private float position;
    public float getPosition() {
        return position;
    }
}
