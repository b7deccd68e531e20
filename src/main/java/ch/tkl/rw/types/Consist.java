/*
 * Holds a train consist: its owned rail vehicles, a track follower at each end, its driver and its
 * running state, such as platform time and permitted speed. Only the driver and the vehicle list
 * have getters.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.network.Direction;
import ch.tkl.rw.types.network.TrackFollower;

import java.util.ArrayList;
import java.util.List;

public class Consist {
    private List<OwnedEntity> railVehicles = new ArrayList<>();
    private TrackFollower frontFollower;
    private TrackFollower rearFollower;

    private Driver driver;
    private String inPortalName;
    private int driverEngineIndex;
    private GUID platformRibbonGUID;
    private float platformTimeRemaining;
    private float maxPermissibleSpeed;
    private Direction currentDirection;
    private int ignorePhysicsFrames;
    private boolean ignoreProximity;

    public Driver getDriver() {
        return driver;
    }

    /**
     * Returns the list itself, not a copy, so a caller's changes alter this consist's vehicles.
     */
    public List<OwnedEntity> getRailVehicles() {
        return railVehicles;
    }
}
