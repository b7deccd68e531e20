/*
 * Named weather definition like WeatherType, but it points to precipitation and cloud description
 * entries and adds a glass effect boost.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.hc.HcColour;

public class WeatherTypeEntry {

    private String name;
    private float windDirection;
    private float windSpeed;
    private PrecipitationDescriptionEntry precipitationDescription;
    private float precipitationDensity;
    private float precipitationSpeed;
    private float glassWeatherEffectBoost;
    /**
     * Boxed, so null is possible besides true and false.
     */
    private Boolean fogOverride;
    private HcColour fogColour;
    private float fogStart;
    private float fogEnd;
    private float blendInTime;
    private CloudDescriptionEntry cloudDescription;
    /**
     * The audio controller is referred to by name, not by object.
     */
    private String audioControllerName;
}
