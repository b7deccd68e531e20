/*
 * Lists scenario classes; eScenarioClassCount has ordinal 8, equal to the number of constants
 * before it.
 */
package ch.tkl.rw.types;

public enum ScenarioClasses {
	eFreeRoamScenarioClass,
	eStandardScenarioClass,
	eTimetableScenarioClass,
	eCareerScenarioClass,
	eTutorialScenarioClass,
	eTemplateScenarioClass,
	eRelayScenarioClass,
	eInvalidScenarioClass,
	eScenarioClassCount
}
