package ch.tkl.rw.types;

import ch.tkl.rw.types.localisation.UserLocalisedString;

public class DriverFrontEndDetails {
  
  /**
   * <div lang="de">Dienstname</div>
   * <div lang="en">name of the service</div>
   */
  private UserLocalisedString serviceName;
  private UserLocalisedString locoName;
  private BlueprintLibrary.AbsoluteBlueprintID locoBP;
  private UserLocalisedString startLocation;
  private java.lang.String locoClass;
  private java.lang.String locoAuthor;
  private java.lang.String filePath;
  /**
   * Longitude and latitude are doubles, while height is only a float.
   */
  private double longitude;
  private double latitude;
  private float height;
  /**
   * <div lang="en">whether the player is driving this service</div>
   */
  private boolean playerDriver;

}
