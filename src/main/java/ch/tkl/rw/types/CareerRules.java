/*
 * Plain holder of career scoring settings: a parent GUID, version, code version, DLC and stats
 * group integers, float check intervals, rates, force limits, points and penalties, an MD5 string
 * and three integer medal thresholds. It declares no methods or initial values, so every numeric
 * field starts at zero and the GUID and MD5 references start null.
 */
package ch.tkl.rw.types;

public class CareerRules {
    private GUID parent;
    private int startScore;
    private int version;
    private int codeVersion;
    private int DLC;
    private int statsGroup;
    private float speedCheckIntervalSec;
    private float pointsPerMPHPerInterval;
    private float speedMultiplierThresholdSec;
    private float speedMultiplier;
    private float comfortCheckIntervalSec;
    private float pointsPerGPerInterval;
    private float comfortForceLimitG;
    private float comfortForceMaxScaleG;
    private float lateralComfortForceLimitG;
    private float lateralComfortForceMaxScaleG;
    private float latePointsPerSecond;
    private float lateMuliplierPerMinute;
    private float earlyPointsAddedPerSecond;
    private float earlyMultiplierPerMinute;
    private float missedStopPoints;
    private float leaveEarlyPoints;
    private float arrivalPoints;
    private float wheelslipPointsPerSec;
    private float pointsPerOpError;
    private float fuelUsageThreshold;
    private float fuelPointsPerUnitUsed;
    private float emergencyBrakingPointsPerSec;
    private float accuracyBonus;
    private float accuracyPenalty;
    private float maxAccuracyPenalty;
    private float carriagesPenalty;
    /**
     * Held as a plain String; nothing here checks its length or format.
     */
    private String MD5;
    /**
     * The gold, silver and bronze thresholds are separate ints, and no ordering between them is
     * enforced here.
     */
    private int goldMedalThreshold;
    private int silverMedalThreshold;
    private int bronzeMedalThreshold;
    private float whistleSignPoints;
}
