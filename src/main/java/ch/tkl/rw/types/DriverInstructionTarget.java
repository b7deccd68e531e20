/*
 * Data holder for one target of a driver instruction: names, timing values, speed and performance
 * figures, pickup and reversing flags, rail vehicle numbers, and group and scenario-chain
 * references. The number list starts empty.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.localisation.UserLocalisedString;

import java.util.ArrayList;
import java.util.List;

public class DriverInstructionTarget {
  
  private java.lang.String displayName;
  private boolean timetabled;
  private int performance;
  private int minSpeed;
  private float durationSecs;
  private java.lang.String entityName;
  private boolean trainOrder;
  private java.lang.String operation;
  private TimeOfDay deadline;
  private boolean pickingUp;
  private int duration;
  private boolean handleOffPath;
  private float earliestDepartureTime;
  private boolean durationSet;
  private boolean reversingAllowed;
  private boolean waypoint;
  private java.lang.String progressCode;
  private float arrivalTime;
  private float departureTime;
  private float tickedTime;
  private float dueTime;
  private List<String> railVehicleNumber = new ArrayList<>();
  private float timingTestTime;
  private UserLocalisedString localisedDisplayName;
  private UserLocalisedString groupName;
  private boolean showRVNumbersWithGroup;
  private boolean scenarioChainTarget;
  private GUID scenarioChainGUID;
  private boolean handOffRelayTarget;
  private boolean hidden;
  
  /**
   * Lists operation kinds, but the operation field is stored as a plain string, so nothing here
   * ties it to these names.
   */
  public static enum Operation {
    Default,
    Marshall,
    AddToFront,
    AddToBack,
    DropOffRailVehicle
  }

}
