/*
 * Entity blueprint for animated scenery, grouping browse metadata with render, position and entity
 * container components.
 */
package ch.tkl.rw.types;

public class AnimSceneryBlueprint extends EntityBlueprint
{
	/*      ------------------ Members ------------------      */

	private BrowseableBlueprint.BrowseInformation browseInformation;
	private AnimSceneryRenderBlueprint renderComponent;
	private PosOriBlueprint posOriComponent;
	private EntityContainerBlueprint containerComponent;
}
