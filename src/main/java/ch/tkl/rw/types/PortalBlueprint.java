/*
 * Groups a portal entity's blueprint parts: browse information, position and orientation, editor
 * scenery rendering, the portal part and an entity container.
 */
package ch.tkl.rw.types;

public class PortalBlueprint extends EntityBlueprint {
	private BrowseableBlueprint.BrowseInformation browseInformation;
	private PosOriBlueprint posOri;
	private EditorSceneryRenderBlueprint render;
	private PortalComponentBlueprint portal;
	private EntityContainerBlueprint containerComponent;
}
