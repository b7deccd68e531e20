package ch.tkl.rw.types;

import ch.tkl.rw.types.network.Direction;
import ch.tkl.rw.types.network.TrackFollower;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields without initialisers start null or zero; only railVehicles is non-null after
 * construction.
 */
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
}
