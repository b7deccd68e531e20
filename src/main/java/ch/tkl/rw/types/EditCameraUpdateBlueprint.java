package ch.tkl.rw.types;

/**
 * Fields are protected so subclasses can use them. Speeds have minimum and maximum values with
 * matching altitudes.
 */
public class EditCameraUpdateBlueprint {

  /**
   * <div lang="en">edit camera mode</div>
   */
  protected int camType;
  /**
   * <div lang="en">the minimum speed of the edit camera</div>
   */
  protected float minSpeed;
  /**
   * <div lang="en">the maximum speed of the edit camera</div>
   */
  protected float maxSpeed;
  protected float minSpeedAltitude;
  protected float maxSpeedAltitude;
  protected float maxDriveModeAltitude;

}
