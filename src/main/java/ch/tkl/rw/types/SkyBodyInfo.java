/*
 * Rise time, set time and azimuth angle for one sky body.
 */
package ch.tkl.rw.types;

public class SkyBodyInfo {
    private TimeOfDay riseTime;

    private TimeOfDay setTime;

    private float azimuthAngle;
}
