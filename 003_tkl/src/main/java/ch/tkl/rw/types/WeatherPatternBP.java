package ch.tkl.rw.types;

import ch.tkl.rw.types.localisation.UserLocalisedString;

import java.util.ArrayList;
import java.util.List;

public class WeatherPatternBP extends WeatherBlueprint {

    private UserLocalisedString displayName;
    /**
     * There is one WeatherType and one CloudDescription for each of clear, overcast, rain and
     * storm.
     */
    private WeatherType weatherTypeClear;
    private WeatherType weatherTypeOvercast;
    private WeatherType weatherTypeRain;
    private WeatherType weatherTypeStorm;
    /**
     * Precipitation is held separately for rain, sleet, hail and snow.
     */
    private PrecipitationDescription precipitationRain;
    private PrecipitationDescription precipitationSleet;
    private PrecipitationDescription precipitationHail;
    private PrecipitationDescription precipitationSnow;
    private CloudDescription cloudClear;
    private CloudDescription cloudOvercast;
    private CloudDescription cloudRain;
    private CloudDescription cloudStorm;
    /**
     * Starts empty, so iterating it needs no null check.
     */
    private List<WeatherEvent> weatherEvent = new ArrayList<>();
    private String name;
    private String audioControl;


}
