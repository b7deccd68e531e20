/*
 * Cab count options: single, double or none.
 */
package ch.tkl.rw.types;

public enum NumberOfCabs {
    eSingleCab,
    eDoubleCab,
    eNoCab,
}
