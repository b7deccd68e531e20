/*
 * Plain record of a position, a height and a manual flag.
 */
package ch.tkl.rw.types.network;

public class Height {
    private float _position;
    private float _height;
    private boolean _manual;
}
