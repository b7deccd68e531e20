/*
 * Combines browse information, position and orientation, animated scenario rendering and an entity
 * container into one entity blueprint.
 */
package ch.tkl.rw.types;

public class ScenarioSceneryBlueprint extends EntityBlueprint {
	private BrowseableBlueprint.BrowseInformation browseInformation;
	private PosOriBlueprint posOriComponent;
	private ScenarioAnimRenderBlueprint renderComponent;
	private EntityContainerBlueprint containerComponent;
}
