/*
 * Three actions InstanceGroup can select for exceeding its instance limit.
 */
package ch.tkl.rw.types.loud;

public enum InstanceExceededAction {
    RejectNew,StopOldest,StopNewest
}
