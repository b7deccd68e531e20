/*
 * Two constants telling whether a cargo action loads or unloads.
 */
package ch.tkl.rw.types.kcargo;

public enum LoadAction {
    CC_LOADING,
    CC_UNLOADING
}
