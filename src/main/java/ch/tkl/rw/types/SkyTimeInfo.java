/*
 * Holds one SkyBodyInfo for the sun and one for the moon.
 */
package ch.tkl.rw.types;

public class SkyTimeInfo {
    private SkyBodyInfo infoSun;

    private SkyBodyInfo infoMoon;
}
