/*
 * Weather kinds used by WeatherEvent. eWeatherTypeCount is last, so its ordinal is 7, the number
 * of kinds before it.
 */
package ch.tkl.rw.types;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings(value = { "NM_CLASS_NAMING_CONVENTION" })
public enum eWeatherType {
    eWeatherTypeClear,
    eWeatherTypeOvercast,
    eWeatherTypeRain,
    eWeatherTypeStorm,
    eWeatherTypeCloudy,
    eWeatherTypeFoggy,
    eWeatherTypeCloudySnow,
    eWeatherTypeCount
}
