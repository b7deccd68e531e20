/*
 * Whether an exit is permitted, illegal or unknown.
 */
package ch.tkl.rw.types.network;

public enum ConnectionPermission {
    ePermittedExit,
    eIllegalExit,
    eUnknownExit
}
