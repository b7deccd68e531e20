/*
 * Shared settings for ambient sounds: the sound and its modifier chain, weather and season
 * filters, delays, a daily start and end time, and a controller name with a value range.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.loud.ModifierChain;
import ch.tkl.rw.types.loud.Sound;

public class AmbientSoundBase extends PlayStateBase
{
    private Sound sound;
    private ModifierChain modifierChain;
    private Weathers weathers;
    private Seasons seasons;
    private float delay;
    private float randomDelayVariation;
    /**
     * No range check is made on hours or minutes; any int is held.
     */
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;
    private String controllerName;
    private float activeRangeStartValue;
    private float activeRangeEndValue;
}
