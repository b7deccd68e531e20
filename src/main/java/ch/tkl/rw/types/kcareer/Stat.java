/*
 * Names career statistics; STAT_COUNT comes last, so its ordinal() is 18, the number of constants
 * before it.
 */
package ch.tkl.rw.types.kcareer;

public enum Stat {
    STAT_POINTS,
    STAT_GAMES,
    STAT_COMPLETED,
    STAT_COMPLETED_1000,
    STAT_PASSENGER,
    STAT_CONSIST_OP,
    STAT_HORN,
    STAT_WIPERS,
    STAT_EMERGENCY,
    STAT_NO1,
    STAT_TOP10,
    STAT_DISTANCE,
    STAT_DISTANCE_STEAM,
    STAT_DISTANCE_DIESEL,
    STAT_DISTANCE_ELECTRIC,
    STAT_CAREER_POINTS,
    STAT_PLAYED,
    STAT_XP,
    STAT_COUNT
}
