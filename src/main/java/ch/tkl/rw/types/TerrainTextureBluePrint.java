/*
 * Holds terrain texturing settings for a Blueprint: a list of mix-texture descriptors, normal and
 * winter distant-terrain colours, four texture slot indices, height points and thresholds between
 * low, mid and high ground, rock gradient and threshold, a shadow scale and a flora texture ID.
 * Two accessors are provided, for the mix list and the distant colour.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.hc.HcColour;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

public class TerrainTextureBluePrint implements Blueprint {
	
	private List<MixTexDescriptor> mixTex = new ArrayList<>();
	private HcColour distantTerrainColour;
	private HcColour winterDistantTerrainColour;
	private int lowGroundTextureIndex;
	private int midGroundTextureIndex;
	private int highGroundTextureIndex;
	private int rockTextureIndex;
	private float lowToMidHeightPoint;
	private float lowToMidThreshold;
	private float midToHighHeightPoint;
	private float midToHighThreshold;
	private float rockGradient;
	private float rockThreshold;
	private float shadowTextureScaleFactor;
	private String proceduralFloraTextureID;
	
	/**
	 * Returns the backing list itself, so any change a caller makes alters this blueprint.
	 */
	public List<MixTexDescriptor> getMixTex() {
		return mixTex;
	}
	
	/**
	 * Converts the stored HcColour through its getColor; throws NullPointerException if
	 * distantTerrainColour was never set.
	 */
	public Color getDistantTerrainColor() {
		return distantTerrainColour.getColor();
	}
	

}
