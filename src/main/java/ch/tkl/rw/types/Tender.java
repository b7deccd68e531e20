/*
 * Runtime tender state: pantograph info, direction flag and last control value, a flipped flag,
 * unique number and GUID, track followers, mass, speed and velocity, a tunnel flag, and coal and
 * water levels.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.hc.HcRVector4;
import ch.tkl.rw.types.network.TrackFollower;

import java.util.ArrayList;
import java.util.List;

public class Tender implements Component {

    private String pantographInfo;

    private boolean pantographIsDirectional;

    private float lastPantographControlValue;

    private boolean flipped;

    private String uniqueNumber;

    private String GUID;

    /**
     * Starts as an empty list, while the other fields take Java defaults of zero, false or null.
     */
    private List<TrackFollower> followers = new ArrayList<>();

    private float totalMass;

    private float speed;

    private HcRVector4 velocity;

    private boolean inTunnel;

    private float coalLevel;

    private float waterLevel;
}
