/*
 * Four seasons in calendar order, followed by an extra SEASON_INVALID constant.
 */
package ch.tkl.rw.types;

public enum Season {
    SEASON_SPRING,
    SEASON_SUMMER,
    SEASON_AUTUMN,
    SEASON_WINTER,
    SEASON_INVALID
}
