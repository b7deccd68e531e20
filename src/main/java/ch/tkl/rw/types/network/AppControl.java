/*
 * Three approach-control modes, stored in LinkData.approachControl.
 */
package ch.tkl.rw.types.network;

public enum AppControl {
    eNone,
    eFlash,
    eFromRed
}
