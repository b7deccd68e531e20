package ch.tkl.rw.types;

/**
 * Declares no fields of its own; WeatherPatternBP builds on it as its superclass.
 */
public class WeatherBlueprint implements Blueprint {
}
