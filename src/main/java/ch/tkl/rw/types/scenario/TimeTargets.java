package ch.tkl.rw.types.scenario;

/**
 * NumTimeTargets has ordinal 2, the number of time targets before it, so keep it last.
 */
public enum TimeTargets {
  ExcellentDrivingTime, //<! The target time for an excellent driving score
  MaxComfortLevelTime,  //<! The maximum allowable time to have for a comfort score
  NumTimeTargets,       //<! The number of time targets
}
