/*
 * Track section blueprint: a localised display name, an editor ground offset, a tunnel flag, a
 * section render, junction geometry, bed rumble sound IDs with a default, and a 2D bounding box.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.localisation.UserLocalisedString;

import java.util.ArrayList;
import java.util.List;

public class TrackSectionBlueprint implements Blueprint {
	
	/**
	 * Junction geometry: check rail indent, guard rail lengths and offset, rail width, sleeper
	 * pitch, sleeper size and gauge extension, sleeper texture and normal texture IDs, and minimum
	 * and maximum U and V texture coordinates for sleepers.
	 */
	public static class JunctionPropertiesDesc {
		
		private float checkRailIndent;
		private float guardRailLength;
		private float guardRailExtLength;
		private float guardRailExtOffset;
		private float railWidth;
		private float sleeperPitch;
		private float sleeperHeight;
		private float sleeperGaugeExt;
		private float sleeperWidth;
		private float sleeperMaxLength;
		private String sleeperTextureID;
		private String sleeperTextureNormalID;
		private float sleeperMinU;
		private float sleeperMaxU;
		private float sleeperMinV;
		private float sleeperMaxV;
	}
	
	private UserLocalisedString displayName;
	private float editorGroundOffset;
	private boolean isTunnel;
	private SectionRenderBlueprint render;
	private JunctionPropertiesDesc junctionProperties;
	private List<BlueprintLibrary.AbsoluteBlueprintID> bedRumbleSounds = new ArrayList<>();
	private BlueprintLibrary.AbsoluteBlueprintID defaultBedRumbleSound;
	private S2DBoundingBox boundingBox;

}
