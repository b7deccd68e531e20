/*
 * Pairs a weather type entry with a float duration.
 */
package ch.tkl.rw.types;

public class WeatherTypeEvent {

    private WeatherTypeEntry weatherType;
    private float duration;
}
