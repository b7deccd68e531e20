/*
 * Data holder extending PlayStateBase: a Sound, modifier chain, controller name, TriggerType with
 * trigger value and gate time, and instance group, all protected for subclasses.
 */
package ch.tkl.rw.types.loud;

import ch.tkl.rw.types.PlayStateBase;

public class TriggeredOneshot extends PlayStateBase {
    protected String name;
    protected Sound sound;
    protected ModifierChain modifierChain;
    protected String controllerName;
    protected TriggerType triggerType;
    protected float triggerValue, valueIsChangingGateTime;
    protected InstanceGroup instanceGroup;
}
