/*
 * Holds a ribbon id with a position, height, direction and type string; it has no accessors.
 */
package ch.tkl.rw.types.network;

import ch.tkl.rw.types.GUID;

public class TrackFollower {

    private float height;
    private String _type;
    private float position;
    private Direction direction;
    private GUID ribbonID;

}
