/*
 * Data holder for one driver instruction. It keeps localised texts with flags for saving them as
 * messages, and train-stop, wheel-slip, sound and animation triggers. It also keeps a delay,
 * arrive and depart times, a condition with success and failure event names, progress flags and
 * its targets.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.localisation.UserLocalisedString;

import java.util.ArrayList;
import java.util.List;

public class DriverInstruction {
  
  protected short activationLevel;
  protected boolean successTextToBeSavedMessage;
  protected boolean failureTextToBeSavedMessage;
  protected boolean displayTextToBeSavedMessage;
  protected UserLocalisedString triggeredText;
  protected UserLocalisedString untriggeredText;
  protected UserLocalisedString displayText;
  protected boolean triggerTrainStop;
  protected boolean triggerWheelSlip;
  protected short wheelSlipDuration;
  protected GUID triggerSound;
  protected GUID triggerAnimation;
  protected short secondsDelay;
  protected boolean active;
  protected TimeOfDay arriveTime;
  protected TimeOfDay departTime;
  protected java.lang.String condition;
  protected java.lang.String successEvent;
  protected java.lang.String failureEvent;
  protected boolean started;
  protected boolean satisfied;
  /**
   * Starts as an empty list, not null.
   */
  protected List<DriverInstructionTarget> deltaTarget = new ArrayList<>();

}
