/*
 * Plain data holder for a route blueprint. It carries browse and display details, a geographic
 * origin, and references to the sky, weather, terrain, map and camera blueprints. It also holds
 * seasonal cube textures, ghost-train settings and time-zone offsets. It implements Blueprint but
 * declares no methods, and only ghostEntry starts non-null, as an empty list. The nested types
 * group the four seasonal sky references and pair a consist name with a ratio.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.localisation.UserLocalisedString;

import java.util.ArrayList;
import java.util.List;

public class RouteBlueprint implements Blueprint
{
	private BrowseFiltering   browseFiltering;
	private String            browseImageTextureID;
	private UserLocalisedString displayName;
	private String            routeIntroDescriptionFilename;
	private double            originLongitude;
	private double            originLatitude;
	private double            timetableTolerance;
	private Skies             skies;

	private int                         maxGhostTrains;
	private float                       ghostServiceFrequency;
	/**
	 * Starting as an empty list means a fresh instance never has a null ghostEntry, unlike every
	 * other reference field in this class.
	 */
	private List<GhostConsist>          ghostEntry = new ArrayList<>();
	private String                      textureID;
	private String                      backgroundFilePath;
	private BlueprintLibrary.AbsoluteBlueprintID weatherBlueprint;
	private BlueprintLibrary.AbsoluteBlueprintID terrainBlueprint;
	private BlueprintLibrary.AbsoluteBlueprintID mapBlueprint;
	private String                      springCubeTextureID;
	private String                      summerCubeTextureID;
	private String                      autumnCubeTextureID;
	private String                      winterCubeTextureID;
	private BlueprintLibrary.AbsoluteBlueprintID editCameraBlueprint;
	private BlueprintLibrary.AbsoluteBlueprintID externalCameraBlueprint;
	private BlueprintLibrary.AbsoluteBlueprintID tracksideCameraBlueprint;
	private BlueprintLibrary.AbsoluteBlueprintID couplingCameraBlueprint;
	private BlueprintLibrary.AbsoluteBlueprintID yardCameraBlueprint;
	private BlueprintLibrary.AbsoluteBlueprintID derailmentCameraBlueprint;
	/**
	 * A boxed Boolean, so it can be null as well as true or false, while the primitive float
	 * offsets that follow default to zero.
	 */
	private Boolean                     hasSpecificTimeZone;
	private float                       GMTOffset;
	private float                       DSTOffset;

	/**
	 * RouteProperties reuses this type for its own skies field.
	 */
	public static class Skies
	{
		private BlueprintLibrary.AbsoluteBlueprintID springSkyBlueprint;
		private BlueprintLibrary.AbsoluteBlueprintID summerSkyBlueprint;
		private BlueprintLibrary.AbsoluteBlueprintID autumnSkyBlueprint;
		private BlueprintLibrary.AbsoluteBlueprintID winterSkyBlueprint;

	}

	public static class GhostConsist
	{
		private String consistName;
		private float  serviceRatio;
	}
}
