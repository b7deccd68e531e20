/*
 * Holds an engine component's runtime state: pantograph status, a flipped flag, identifiers, its
 * track followers, mass, speed and velocity, tunnel and disabled flags, and AWS and TPWS values.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.hc.HcRVector4;
import ch.tkl.rw.types.network.TrackFollower;

import java.util.ArrayList;
import java.util.List;

public class Engine implements Component {

    /**
     * This nested enum is a separate type from the top-level EngineType in this package, so values
     * of one cannot be assigned to the other.
     */
    public enum EngineType {

        Steam, Diesel, Electric
    };
    private String pantographInfo;
    private boolean pantographIsDirectional;
    private float lastPantographControlValue;
    private boolean flipped;
    private String uniqueNumber;
    private String GUID;
    /**
     * Starts as an empty list, so it is non-null right after construction.
     */
    private List<TrackFollower> followers = new ArrayList<>();
    private float totalMass;
    private float speed;
    private HcRVector4 velocity;
    private boolean inTunnel;
    private boolean disabledEngine;
    private float AWSTimer;
    private boolean AWSExpired;
    private float TPWSDistance;
}
