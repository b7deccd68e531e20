/*
 * Marks a snap point as source, target or both.
 */
package ch.tkl.rw.types.kscenerysnapcomponent;

public enum SnapType {
    eSource,
    eTarget,
    eBoth
}
