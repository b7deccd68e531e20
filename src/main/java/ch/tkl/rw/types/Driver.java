/*
 * Holds one service's driver state: its final destination, timing and speed settings, pathing
 * flags and its instruction container. PathingStatus lists pathing states, but pathingStatus and
 * priorPathingStatus are stored as String, and no code here converts between the two. Only
 * playerDriver and serviceName have getters.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.localisation.UserLocalisedString;

import java.util.ArrayList;
import java.util.List;

public class Driver {

    /**
     * Constants keep declaration order, so DRIVER_PS_UNINITIALISED has ordinal 0; the trailing
     * comma after the last constant is legal Java.
     */
    public enum PathingStatus{
        DRIVER_PS_UNINITIALISED
        ,
        DRIVER_PS_PATH_REQUESTED
        ,
        DRIVER_PS_PATH_FAILED
        ,
        DRIVER_PS_PATH_PARTIAL_FAIL
        ,
        DRIVER_PS_PATH_SUCCEEDED
        ,
        DRIVER_PS_OCC_INVALIDATED,

        // Static behaviour states
        DRIVER_PS_STATIC_PATH_REQUEST
        ,
        DRIVER_PS_STATIC_PATH
        ,
        DRIVER_PS_STOPPING_PATH_REQUEST
        ,
        DRIVER_PS_STOPPING_PATH
        ,

        // Reschedule
        DRIVER_PS_RESCHEDULE_REQUESTED
        ,
        DRIVER_PS_RESCHEDULE_SUCCEEDED
        ,
        DRIVER_PS_TEMPORARY_REQUEST_REQUIRED
        ,
        DRIVER_PS_TEMPORARY_REQUEST_REQUESTED
        ,
        DRIVER_PS_TEMPORARY_REQUEST_RECIEVED
        ,
        DRIVER_PS_AT_DESTINATION
        ,
        DRIVER_PS_PATHS_COMPLETE
        ,

        DRIVER_PS_DERAILED
        ,

        DRIVER_PS_OFF_PATH
        ,
    }

    private DriverInstructionTarget finalDestination;
    private boolean playerDriver;
    private UserLocalisedString serviceName;
    /**
     * Starts empty, not null.
     */
    private List<String> initialRV = new ArrayList<>();
    private float startTime;
    private float startSpeed;
    private float endSpeed;
    private int serviceClass;
    private float expectedPerformance;
    private boolean playerControlled;
    private String priorPathingStatus;
    private String pathingStatus;
    private float repathIn;
    private boolean forcedRepath;
    private boolean offPath;
    /**
     * Stored squared, so a distance of 100 is held as 10000.
     */
    private float startTriggerDistanceFromPlayerSquared;
    private DriverInstructionContainer driverInstructionContainer;
    private boolean unloadedAtStart;

    public boolean isPlayerDriver() {
        return playerDriver;
    }

    public UserLocalisedString getServiceName() {
        return serviceName;
    }
}
