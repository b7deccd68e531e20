/*
 * Score reason codes; REASON_COUNT sits last, so its ordinal() is 12, the number of constants
 * before it.
 */
package ch.tkl.rw.types.kscoreinstance;

public enum Reason {
    eNoReason,
    eOpError,
    eSpeeding,
    eTimeliness,
    eDriveQuality,
    eFuelUsage,
    eWheelslip,
    eEmergencyBrake,
    eRVsLoaded,
    eTimelinessEarly,
    eAccuracy,
    eAccuracyPenalty,
    REASON_COUNT
}
