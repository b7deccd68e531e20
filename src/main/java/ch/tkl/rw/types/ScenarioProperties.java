/*
 * Data holder for a scenario's properties. It covers identity, localised strings, start date and
 * time, season, and weather references. It also covers relay progress, the driver list, required
 * sets, career rules, message events, workshop fields, quick-drive names and an optional start
 * position. Getters expose the display name, class, workshop ID, start day, month and year, start
 * time, both weather references, season and locomotive class; the other fields have no accessor
 * here.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.localisation.UserLocalisedString;

import java.util.ArrayList;
import java.util.List;

public class ScenarioProperties {

  private GUID                       ID;
  /**
   * Every list field in this class starts as an empty ArrayList, so none of them is null on a
   * fresh instance.
   */
  private List<UserLocalisedString>                    string                     = new ArrayList<>();
  private UserLocalisedString                  displayName;
  private UserLocalisedString                  description;
  private UserLocalisedString                  briefing;
  private UserLocalisedString                  startLocation;
  private String                     scenarioClass;
  private float                      startTime;
  private float                      durationMins;
  /**
   * The start date is kept as three separate ints, read through getStartDD, getStartMM and
   * getStartYYYY. A caller has to combine them, and all three are zero if they were never set.
   */
  private int                        startDD;
  private int                        startMM;
  private int                        startYYYY;
  /**
   * Season is a free-form string here, whereas SDScenario stores season as an int.
   */
  private String                     season;
  private BlueprintLibrary.AbsoluteBlueprintID          weatherBlueprint;
  private BlueprintLibrary.AbsoluteBlueprintID          weatherExtensionBlueprint;
  private int                        rating;
  private String                     locoClass;
  private GUID                       originalRelayScenarioID;
  private String                     lastPlayer;
  private int                        numberOfRelayLegs;
  private int                        numberOfRelayLegsCompleted;
  /**
   * getFrontEndDriverList hands out this list directly, so changes made through it show up in this
   * object.
   */
  private List<DriverFrontEndDetails> frontEndDriverList     = new ArrayList<>();
  private List<BlueprintLibrary.BlueprintSetID>         requiredSet                = new ArrayList<>();
  private OwnedEntity                gizmo;
  private float                      simulationTime;
  private FarVector2                 streamingStartPosition;
  private String                     authoredLanguage;
  private float                      version;
  private String                     author;
  private String                     dispatcherVersion;
  private List<BlueprintLibrary.BlueprintSetID>        RBlueprintSetPreLoad        = new ArrayList<>();
  private List<GuidToNameMapping> namedEntity               = new ArrayList<>();
  /**
   * These three lists type their elements only as Object, so callers must cast to use them.
   */
  private List<Object> condition                   = new ArrayList<>();
  private List<Object> deferredEvent               = new ArrayList<>();
  private List<Object> checkedCondition            = new ArrayList<>();
  private CareerRules              careerRules;
  private String                   MD5;
  private List<MessageEvent> messageEvent                 = new ArrayList<>();
  private boolean                  simpleControlsOnly;
  private boolean                  expertControlsOnly;
  private List<GUID>           locksScenario            = new ArrayList<>();
  private List<UserLocalisedString> startDestString          = new ArrayList<>();
  private List<TemplateStartDestMapping>
      templateStartDestMapping = new ArrayList<>();
  private boolean                  isTemplateGenerated;
  private boolean                  isQuickDrive;
  private GUID                     templateScenarioGUID;
  private long                     workshopId;
  private long                     workshopBy;
  private String                   workshopTags;
  private boolean                  startInCab;
  private boolean                  isClonedDLC;
  /**
   * The start longitude, latitude and height are boxed, so each can be null when absent. The
   * primitive fields around them default to zero or false instead.
   */
  private Double                   startLongitude;
  private Double                   startLatitude;
  private Float                    startHeight;
  private boolean                  hasRollingStart;
  private boolean                  loadedFromRollingStart;
  private String                   quickDriveEndName;
  private String                   quickDrivePlayerConsistName;
  private String                   quickDriveStartName;


  /**
   * Name pair for a GUID, used as the element type of namedEntity.
   */
  public static class GuidToNameMapping {
    private GUID   guid;
    private String name;
  }

  // inside messageEvent list
  public static class MessageEvent {

    private String name;
    private int    id;
  }

  public UserLocalisedString getDisplayName() {
    return displayName;
  }

  public String getScenarioClass() {
    return scenarioClass;
  }

  /**
   * Returns a primitive long, so an unset workshop ID reads as 0 rather than null.
   */
  public long getWorkshopId() {
    return workshopId;
  }

  public int getStartDD() {
    return startDD;
  }

  public int getStartMM() {
    return startMM;
  }

  public int getStartYYYY() {
    return startYYYY;
  }

  public float getStartTime() {
    return startTime;
  }

  /**
   * Both weather getters return the reference as stored, which is null if the field was never
   * assigned.
   */
  public BlueprintLibrary.AbsoluteBlueprintID getWeatherBlueprint() {
    return weatherBlueprint;
  }

  public BlueprintLibrary.AbsoluteBlueprintID getWeatherExtensionBlueprint() {
    return weatherExtensionBlueprint;
  }

  public String getSeason() {
    return season;
  }

  public List<DriverFrontEndDetails> getFrontEndDriverList() {
    return frontEndDriverList;
  }

  public String getLocoClass() {
    return locoClass;
  }
}
