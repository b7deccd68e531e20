/*
 * Trigger conditions a TriggeredOneshot selects through its triggerType field.
 */
package ch.tkl.rw.types.loud;

public enum TriggerType {
    ValueIncreasePast,
    ValueDecreasePast,
    ValueMovesPast,
    ValueIsChangingUp,
    ValueIsChangingDown,
    ValueIsChanging,
    EveryTriggerValueIncreasing,
    EveryTriggerValueDecreasing,
    EveryTriggerValueMovingPast,
}
