package ch.tkl.rw.types.scenariodatabase;

/**
 * eSFDefault is first, with ordinal zero; each later constant names one scenario property.
 */
public enum ScenarioFlags {
  eSFDefault,
  eSFIsUntampered, //< The scenario is untampered
  eSFIsLocked, //< The scenario is not accessible
  eSFNewUnlocks, //< The scenario unlocks other scenarios
  eSFIsTemplateGenerated, //< The scenario was generated from a template
  eSFIsWorkshop //< The scenario is a workshop
}
