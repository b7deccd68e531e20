/*
 * Describes a road section as a blueprint: a localised display name, an editor ground offset, a
 * traffic manager blueprint ID, a render blueprint and a bounding box.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.localisation.UserLocalisedString;

public class RoadSectionBlueprint implements Blueprint {
	private UserLocalisedString displayName;
	private float editorGroundOffset;
	private String trafficManagerBpID;
	private SectionRenderBlueprint render;
	private S2DBoundingBox boundingBox;
}
