/*
 * Combines a localised display name, editor scenery rendering, position and orientation, a script
 * component and a scenario class into one entity blueprint.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.localisation.UserLocalisedString;

public class ScenarioGizmoBlueprint extends EntityBlueprint {
	private UserLocalisedString displayName;
	private EditorSceneryRenderBlueprint renderComponent;
	private PosOriBlueprint posOriComponent;
	private ScriptComponentBlueprint scriptComponent;
	private eScenarioClasses scenarioClass;

}
