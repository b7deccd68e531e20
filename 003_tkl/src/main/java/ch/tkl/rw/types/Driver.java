package ch.tkl.rw.types;

import ch.tkl.rw.types.localisation.UserLocalisedString;

import java.util.ArrayList;
import java.util.List;

public class Driver {
  private DriverInstructionTarget finalDestination;
  /**
   * <div lang="de">ob der Spieler diesen Zug fährt</div>
   * <div lang="en">whether the player is driving this train</div>
   */
  private boolean playerDriver;
  /**
   * <div lang="de">Dienstname</div>
   * <div lang="en">name of service</div>
   */
  private UserLocalisedString serviceName;
  /**
   * Starts as an empty list, not null.
   */
  private List<String> initialRV = new ArrayList<>();
  /**
   * <div lang="en">start time of the service</div>
   */
  private float startTime;
  /**
   * <div lang="en">the service's start speed</div>
   */
  private float startSpeed;
  private float endSpeed;
  private int serviceClass;
  private float expectedPerformance;
  /**
   * <div lang="en">whether the service is currently under player control</div>
   */
  private boolean playerControlled;
  /**
   * Pathing states are held as strings. Converting with PathingStatus.valueOf needs an exact
   * constant name and throws otherwise.
   */
  private java.lang.String priorPathingStatus;
  private java.lang.String pathingStatus;
  private float repathIn;
  private boolean forcedRepath;
  private boolean offPath;
  /**
   * A squared distance, so compare it with a squared distance and skip the square root.
   */
  private float startTriggerDistanceFromPlayerSquared;
  private DriverInstructionContainer driverInstructionContainer;
  private boolean unloadedAtStart;
  
  /**
   * DRIVER_PS_TEMPORARY_REQUEST_RECIEVED is spelled this way; name() and valueOf depend on the
   * exact spelling.
   */
  public static enum PathingStatus {
    DRIVER_PS_UNINITIALISED,
    DRIVER_PS_PATH_REQUESTED,
    DRIVER_PS_PATH_FAILED,
    DRIVER_PS_PATH_PARTIAL_FAIL,
    DRIVER_PS_PATH_SUCCEEDED,
    DRIVER_PS_OCC_INVALIDATED,
    DRIVER_PS_STATIC_PATH_REQUEST,
    DRIVER_PS_STATIC_PATH,
    DRIVER_PS_STOPPING_PATH_REQUEST,
    DRIVER_PS_STOPPING_PATH,
    DRIVER_PS_RESCHEDULE_REQUESTED,
    DRIVER_PS_RESCHEDULE_SUCCEEDED,
    DRIVER_PS_TEMPORARY_REQUEST_REQUIRED,
    DRIVER_PS_TEMPORARY_REQUEST_REQUESTED,
    DRIVER_PS_TEMPORARY_REQUEST_RECIEVED,
    DRIVER_PS_AT_DESTINATION,
    DRIVER_PS_PATHS_COMPLETE,
    DRIVER_PS_DERAILED,
    DRIVER_PS_OFF_PATH
  }

}
