/*
 * Kinds of InfoMarker, used to filter and remove markers by type.
 */
package ch.tkl.rw.marker;

public enum InfoType {
	ShortSpeedLimitChange, SignalNoOwnedEntity, SignalMissingLink, SignalSuspiciousHeight;

}
