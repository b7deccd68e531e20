/*
 * Eight times of day in order, then TOD_TOTAL_TYPES, whose ordinal 8 equals their count.
 */
package ch.tkl.rw.types;

public enum TIME_OF_DAY {
    TOD_BREAK_OF_DAWN,
    TOD_DAWN,
    TOD_MORNING,
    TOD_NOON,
    TOD_EARLY_EVENING,
    TOD_DUSK,
    TOD_NIGHT,
    TOD_MIDNIGHT,

    TOD_TOTAL_TYPES,
}
