/*
 * Lists texture filter modes (disabled, nearest point and linear), then a final FORCE_DWORD
 * constant.
 */
package ch.tkl.rw.types;

public enum HcFilterMode {

    HC_FILTER_MODE_DISABLE,
    HC_FILTER_MODE_NEAREST_POINT,
    HC_FILTER_MODE_LINEAR,
    HC_FILTER_FORCE_DWORD,
}
