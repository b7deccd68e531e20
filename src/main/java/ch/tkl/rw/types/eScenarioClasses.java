/*
 * Enumerates scenario classes. The last constant, eScenarioClassCount, has ordinal 8, the number
 * of constants before it.
 */
package ch.tkl.rw.types;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/**
 * The enum name starts in lowercase, so the naming convention warning is suppressed.
 */
@SuppressFBWarnings(value = { "NM_CLASS_NAMING_CONVENTION" })
public enum eScenarioClasses {
    eFreeRoamScenarioClass,
    eStandardScenarioClass,
    eTimetableScenarioClass,
    eCareerScenarioClass,
    eTutorialScenarioClass,
    eTemplateScenarioClass,
    eRelayScenarioClass,
    eInvalidScenarioClass,
    eScenarioClassCount;
}
