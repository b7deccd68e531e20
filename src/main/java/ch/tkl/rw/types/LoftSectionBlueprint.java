/*
 * Blueprint for a loft section: display name, render blueprint, width limits, category and
 * bounding box.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.localisation.UserLocalisedString;

/**
 * Fields are protected so that subclasses such as PlatformSectionBlueprint inherit them directly;
 * canEditWidth is a boxed Boolean and may be null.
 */
public class LoftSectionBlueprint implements Blueprint {
	protected UserLocalisedString displayName;
	protected float editorGroundOffset;
	protected String trafficManagerBpID;
	protected SectionRenderBlueprint render;
	protected Boolean canEditWidth;
	protected float minimumWidth;
	protected float maximumWidth;
	protected LoftCategory category;
	protected S2DBoundingBox boundingBox;


	public enum LoftCategory {
		eScenery,
		eBridge,
		eWater,
		eMisc,
	}
}
