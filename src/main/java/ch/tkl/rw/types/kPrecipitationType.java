/*
 * Precipitation kinds, with eNone first at ordinal zero.
 */
package ch.tkl.rw.types;

public enum kPrecipitationType {
    eNone,
    eRain,
    eDrySnow,
    eWetSnow,
    eSleet,
}
