/*
 * Data for a named weather event: delay, duration, fade times, initial and target
 * longitude/latitude, a texture ID with UV corners, scale and optional additive lighting. Its
 * Boolean fields are boxed, so followTerrain and additiveLighting can be null as well as true or
 * false.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.hc.HcColour;

public class LocationWeatherEvent {
	private String name;
	private float delay;
	private String audioControllerName;
	private double initialLongitude;
	private double initialLatitude;
	private double targetLongitude;
	private double targetLatitude;
	private Boolean followTerrain;
	private float heightOffset;
	private Boolean additiveLighting;
	private HcColour additiveLightingColour;
	private float duration;
	private String textureID;
	private RVector2 bottomLeftUV;
	private RVector2 topRightUV;
	private float scale;
	private float fadeInTime;
	private float fadeOutTime;
}
