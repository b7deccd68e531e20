/*
 * Per-scenario entry that links a route GUID and name to the scenario's identity, description,
 * difficulty, duration, score, medals, start time, season, weather, quick-drive info and workshop
 * fields. Every list field starts empty. The loco list holds SDLoco records, while lockedBy and
 * locks hold GUIDs.
 */
package ch.tkl.rw.types;

import java.util.ArrayList;
import java.util.List;

public class SDScenario
{
	private GUID                     routeID;
	private String                   routeName;
	private GUID                     scenarioID;
	private String                   scenarioName;
	private String                   scenarioDesc;
	private String                   startLocn;
	private String                   scenarioClass;
	private String                   author;
	private int                      difficulty;
	private TimeOfDay duration;
	private int                      score;
	private String                   completion;
	private long                     workshopId;
	private long                     workshopBy;
	private boolean                  isClonedDLC;
	private int                      careerRulesVersion;
	/**
	 * Stored as a signed byte, so the field can only hold values from -128 to 127.
	 */
	private byte                     medalsAwarded;
	private float                    startTime;               // start scenario time
	private int                      season;
	private int                      weather;
	private SDQuickDriveInfo quickDriveInfo;
	private String                   flags;
	private int                      DLCID;
	private long                     scenarioPropertiesModifiedTime;

	private List<SDLoco>       loco       = new ArrayList<>();

	private List<GUID>         lockedBy   = new ArrayList<>();
	private List<GUID>         locks      = new ArrayList<>();
	/**
	 * Its elements are Integer, whereas SDRoute keeps its required-DLC list as Object.
	 */
	private List<Integer>      requiredDLC= new ArrayList<>();
}
