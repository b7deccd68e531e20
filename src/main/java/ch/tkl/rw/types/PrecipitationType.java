/*
 * Lists the precipitation kinds; ePrecipitationCount has ordinal 4, equal to the number of
 * constants before it.
 */
package ch.tkl.rw.types;

public enum PrecipitationType {
	ePrecipitationRain,
	ePrecipitationSleet,
	ePrecipitationHail,
	ePrecipitationSnow,
	ePrecipitationCount
}
