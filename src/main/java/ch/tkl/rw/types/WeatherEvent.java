/*
 * Pairs one weather type constant with a float time value.
 */
package ch.tkl.rw.types;

public class WeatherEvent {

    private eWeatherType type;
    private float time;
}
