/*
 * Describes a point light's radius, colour, shadow and day-night flags, along with two texture
 * names held as plain strings.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.hc.HcColour;

public class PointLightComponentBlueprint {
	private float radius;
	private HcColour colour;
	private boolean castShadow;
	private boolean dayNightCycle;
	private String animTexture;
	private String projectedTexture;
}
