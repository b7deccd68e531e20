package ch.tkl.rw.types;

import ch.tkl.rw.types.localisation.UserLocalisedString;

import java.util.ArrayList;
import java.util.List;

/**
 * Scenario-wide settings; only displayName, scenarioClass and workshopId have getters.
 */
public class ScenarioProperties {

	public static class GuidToNameMapping {
		private GUID guid;
		private String name;
	}

	public static class MessageEvent {
		private String name;
		private int id;
	}

	private GUID ID;
	private List<UserLocalisedString> string = new ArrayList<>();
	private UserLocalisedString displayName;
	private UserLocalisedString description;
	private UserLocalisedString briefing;
	private UserLocalisedString startLocation;
	/**
	 * scenarioClass and locoClass are Strings, so their values are not checked against the
	 * ScenarioClasses or LocoClass constants.
	 */
	private String scenarioClass;
	private float startTime;
	private float durationMins;
	/**
	 * The start date is stored as three separate ints rather than as one date value.
	 */
	private int startDD;
	private int startMM;
	private int startYYYY;
	private String season;
	private BlueprintLibrary.AbsoluteBlueprintID weatherBlueprint;
	private BlueprintLibrary.AbsoluteBlueprintID weatherExtensionBlueprint;
	private int rating;
	private String locoClass;
	private GUID originalRelayScenarioID;
	private String lastPlayer;
	/**
	 * The legs total and the legs completed are independent ints, and nothing here ties one to the
	 * other.
	 */
	private int numberOfRelayLegs;
	private int numberOfRelayLegsCompleted;
	private List<DriverFrontEndDetails> frontEndDriverList = new ArrayList<>();
	private List<BlueprintLibrary.BlueprintSetID> requiredSet = new ArrayList<>();
	private OwnedEntity gizmo;
	private float simulationTime;
	private FarVector2 streamingStartPosition;
	private String authoredLanguage;
	private float version;
	private String author;
	private String dispatcherVersion;
	private List<BlueprintLibrary.BlueprintSetID> RBlueprintSetPreLoad = new ArrayList<>();
	private List<GuidToNameMapping> namedEntity = new ArrayList<>();
	/**
	 * These three fields are untyped Objects, so readers must cast them.
	 */
	private Object condition;
	private Object deferredEvent;
	private Object checkedCondition;
	private CareerRules careerRules;
	private String MD5;
	private MessageEvent messageEvent;
	private boolean simpleControlsOnly;
	private boolean expertControlsOnly;
	private List<GUID> locksScenario = new ArrayList<>();
	private List<UserLocalisedString> startDestString = new ArrayList<>();
	private List<TemplateStartDestMapping> templateStartDestMapping = new ArrayList<>();
	private boolean isTemplateGenerated;
	private boolean isQuickDrive;
	private GUID templateScenarioGUID;
	private long workshopId;
	private long workshopBy;
	private String workshopTags;
	private boolean startInCab;
	private boolean isClonedDLC;
	/**
	 * Boxed start coordinates may be null, and unboxing a null throws NullPointerException.
	 */
	private Double startLongitude;
	private Double startLatitude;
	private Float startHeight;
	private boolean hasRollingStart;
	private boolean loadedFromRollingStart;

	public UserLocalisedString getDisplayName() {
		return displayName;
	}

	public String getScenarioClass() {
		return scenarioClass;
	}

	public long getWorkshopId() {
		return workshopId;
	}

}
