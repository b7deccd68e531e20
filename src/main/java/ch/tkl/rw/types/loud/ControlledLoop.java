/*
 * Data holder extending PlayStateBase: a Sound, a ModifierChain, a controller name with a
 * LoopCondition, float range and gate values, and an InstanceGroup.
 */
package ch.tkl.rw.types.loud;

import ch.tkl.rw.types.PlayStateBase;

public class ControlledLoop extends PlayStateBase {
    private String name;

    public enum LoopCondition {
        ValueInRange,
        ValueIsChangingUp,
        ValueIsChangingDown,
        ValueIsChanging,
        ValueMovesPast,
    }

    private Sound sound;
    private ModifierChain modifierChain;
    private String controllerName;
    private LoopCondition loopCondition;
    private float activeRangeStartValue, activeRangeEndValue, valueIsChangingGateTime;
    private InstanceGroup instanceGroup;
}
