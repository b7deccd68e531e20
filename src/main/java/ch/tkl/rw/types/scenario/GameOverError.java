/*
 * The ways a scenario can end, with NoError as the first constant.
 */
package ch.tkl.rw.types.scenario;

public enum GameOverError {
  NoError,
  TrainDerailment,
  PlugsMelted,
  NoFuel,
  NoWater,
  FatalBlowback,
  HitBoxCollision,
  OffPath,
  AIOffPath,
  FireBoxZeroMass,
  GameOverSPAD,
  GameOverDoorsOpen
}
