package ch.tkl.rw.types;

/**
 * Exactly two sides; LHS has ordinal 0 and RHS has ordinal 1.
 */
public enum DoorSide {
  /**
   * <div lang="de">links</div>
   * <div lang="en">left</div>
   */
  LHS,
  /**
   * <div lang="de">rechts</div>
   * <div lang="en">right</div>
   */
  RHS
}
