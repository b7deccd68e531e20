/*
 * Pivot options: coupling pivot, mid point or receiving point.
 */
package ch.tkl.rw.types;

public enum PivotType {
    eCouplingPivot,
    eMidPoint,
    eReceivingPoint,
}
