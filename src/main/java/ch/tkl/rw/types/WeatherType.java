/*
 * Describes one weather state as plain fields: wind, precipitation, fog, lightning, cloud type and
 * blend-in time.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.hc.HcColour;

public class WeatherType {

    private float windDirection;
    private float windSpeed;
    private PrecipitationType precipitationType;
    private float precipitationDensity;
    private float precipitationSpeed;
    /**
     * Boxed Boolean, so the fog override can be null as well as true or false.
     */
    private Boolean fogOverride;
    private HcColour fogColour;
    private float fogStart;
    private float fogEnd;
    private float lightningDensity;
    private float lightningFrequency;
    private float blendInTime;
    private CloudType cloudType;


}
