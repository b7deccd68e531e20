package ch.tkl.rw.types;

import ch.tkl.rw.types.localisation.UserLocalisedString;

import java.util.ArrayList;
import java.util.List;

/**
 * Per-route state; only displayName, blueprintID and mapProjection have getters.
 */
public class RouteProperties {
	private GUID ID;
	public UserLocalisedString getDisplayName() {
		return displayName;
	}
	private UserLocalisedString displayName;
	/**
	 * Boxed Boolean, so it may be null; unboxing a null throws.
	 */
	private Boolean infrastructureModified;
	private BlueprintLibrary.AbsoluteBlueprintID blueprintID;
	private int maxGhostTrains;	
	private float ghostServiceFrequency;	
	/**
	 * ghostEntry is typed Object here, whereas RouteBlueprint uses GhostConsist, so readers must
	 * cast it.
	 */
	private Object ghostEntry;
	private RouteBlueprint.Skies skies;	
	private BlueprintLibrary.AbsoluteBlueprintID weatherBlueprint;	
	private BlueprintLibrary.AbsoluteBlueprintID terrainBlueprint;	
	private BlueprintLibrary.AbsoluteBlueprintID mapBlueprint;
	private int lockCounter;	
	private boolean locked;	
	private MapProjectionOwner mapProjection;
	/**
	 * The initial capacity of 1 is only a sizing hint; the list still grows past one entry.
	 */
	private List<BlueprintLibrary.BlueprintSetID> RBlueprintSetPreLoad = new ArrayList<>(1);	
	private String authoredLanguage;	
	private float version;	
	private float timeZone;	
	private float summerTime;	
	private boolean hasTimeZoneSet;	
	private boolean hasSpeedsigns;	
	private long workshopId;	
	private long workshopBy;	
	private String workshopTags;
	public BlueprintLibrary.AbsoluteBlueprintID getBlueprintID() {
		return blueprintID;
	}
	public MapProjectionOwner getMapProjection() {
		return mapProjection;
	}
}
