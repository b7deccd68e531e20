/*
 * Two speed unit constants, ST_KMPH first, then ST_MPH.
 */
package ch.tkl.rw.types;

public enum SpeedType {
    ST_KMPH,
    ST_MPH
}
