/*
 * Combines browse information, a decal component, and position and orientation into one entity
 * blueprint.
 */
package ch.tkl.rw.types;

public class ScenarioDecalBlueprint extends EntityBlueprint {
	private BrowseableBlueprint.BrowseInformation browseInformation;
	private DecalComponentBlueprint decalComponent;
	private PosOriBlueprint posOriComponent;
}
