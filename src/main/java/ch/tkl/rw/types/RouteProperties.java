/*
 * Data holder for a route's properties: identity, display name, blueprint reference, ghost-train
 * settings, sky, weather, terrain and map blueprints, locking state, map projection, preload sets,
 * time-zone values and workshop fields. Getters exist only for the display name, the blueprint ID
 * and the map projection. Skies reuses RouteBlueprint.Skies.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.localisation.UserLocalisedString;

import java.util.ArrayList;
import java.util.List;

public class RouteProperties
{
	private GUID                       ID;
	private UserLocalisedString                displayName;
	private Boolean                    infrastructureModified; // modifies infrastructure
	private BlueprintLibrary.AbsoluteBlueprintID           blueprintID;
	private int                        maxGhostTrains;
	private float                      ghostServiceFrequency;
	/**
	 * Elements are typed only as Object, unlike RouteBlueprint's list of GhostConsist, and the
	 * list starts empty rather than null.
	 */
	private List<Object>               ghostEntry = new ArrayList<>();
	private RouteBlueprint.Skies                  skies;
	private BlueprintLibrary.AbsoluteBlueprintID          weatherBlueprint;
	private BlueprintLibrary.AbsoluteBlueprintID          terrainBlueprint;
	private BlueprintLibrary.AbsoluteBlueprintID          mapBlueprint;
	private int                        lockCounter;
	private boolean                    locked;
	private MapProjectionOwner mapProjection;
	/**
	 * The initial capacity of 1 only sizes the backing array, so the list still starts with zero
	 * elements.
	 */
	private List<BlueprintLibrary.BlueprintSetID>         RBlueprintSetPreLoad = new ArrayList<>(1);
	private String                     authoredLanguage;
	private float                      version;
	private float                      timeZone;
	private float                      summerTime;
	private boolean                    hasTimeZoneSet;
	private boolean                    hasSpeedsigns;
	private long                       workshopId;
	private long                       workshopBy;
	private String                     workshopTags;

	public UserLocalisedString getDisplayName()
	{
		return displayName;
	}

	public BlueprintLibrary.AbsoluteBlueprintID getBlueprintID()
	{
		return blueprintID;
	}

	public MapProjectionOwner getMapProjection()
	{
		return mapProjection;
	}
}
