/*
 * Driver instruction state that tracks progress through targets by last completed and current
 * index, plus a completion time.
 */
package ch.tkl.rw.types;

public class ConsistOperations extends DriverInstruction {
    private boolean operationOrder;
    private boolean firstUpdateDone;
    private int lastCompletedTargetIndex;
    private int currentTargetIndex;
    private float targetCompletedTime;
}
