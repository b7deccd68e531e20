/*
 * Sound scheduling data: a sound, start and end hours and minutes, weather type, season, and a
 * random delay with its variation.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.loud.Sound;

public class ControlData {
    private Sound sound;
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;
    private eWeatherType weatherType;
    private Season season;
    private float randomSoundDelay;
    private float randomSoundDelayVariation;
}
