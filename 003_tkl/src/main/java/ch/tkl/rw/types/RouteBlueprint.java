package ch.tkl.rw.types;

import ch.tkl.rw.types.localisation.UserLocalisedString;

/**
 * Route-wide settings: blueprint references are AbsoluteBlueprintIDs, while texture IDs and file
 * paths are plain Strings.
 */
public class RouteBlueprint implements Blueprint {

	/**
	 * Only one GhostConsist is held, in ghostEntry, even though maxGhostTrains can allow several
	 * ghost trains.
	 */
	public static class GhostConsist {
		private String consistName;
		private float serviceRatio;
	}

	/**
	 * One sky blueprint per season; the four cube texture IDs further down follow the same
	 * seasons.
	 */
	public static class Skies {
		private BlueprintLibrary.AbsoluteBlueprintID springSkyBlueprint;
		private BlueprintLibrary.AbsoluteBlueprintID summerSkyBlueprint;
		private BlueprintLibrary.AbsoluteBlueprintID autumnSkyBlueprint;
		private BlueprintLibrary.AbsoluteBlueprintID winterSkyBlueprint;
	}

	private BrowseFiltering browseFiltering;
	private String browseImageTextureID;
	private UserLocalisedString displayName;
	private String routeIntroDescriptionFilename;
	/**
	 * The origin is held in doubles, whereas the time offsets at the end are floats.
	 */
	private double originLongitude;
	private double originLatitude;
	private double timetableTolerance;
	private Skies skies;
	private int maxGhostTrains;
	private float ghostServiceFrequency;
	private GhostConsist ghostEntry;
	private String textureID;
	private String backgroundFilePath;
	private BlueprintLibrary.AbsoluteBlueprintID weatherBlueprint;
	private BlueprintLibrary.AbsoluteBlueprintID terrainBlueprint;
	private BlueprintLibrary.AbsoluteBlueprintID mapBlueprint;
	private String springCubeTextureID;
	private String summerCubeTextureID;
	private String autumnCubeTextureID;
	private String winterCubeTextureID;
	private BlueprintLibrary.AbsoluteBlueprintID editCameraBlueprint;
	private BlueprintLibrary.AbsoluteBlueprintID externalCameraBlueprint;
	private BlueprintLibrary.AbsoluteBlueprintID tracksideCameraBlueprint;
	private BlueprintLibrary.AbsoluteBlueprintID couplingCameraBlueprint;
	private BlueprintLibrary.AbsoluteBlueprintID yardCameraBlueprint;
	private BlueprintLibrary.AbsoluteBlueprintID derailmentCameraBlueprint;
	/**
	 * This is a boxed Boolean that may be null, and unboxing a null throws NullPointerException.
	 */
	private Boolean hasSpecificTimeZone;
	private float GMTOffset;
	private float DSTOffset;
}
