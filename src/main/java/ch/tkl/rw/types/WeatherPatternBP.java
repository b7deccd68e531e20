/*
 * Weather blueprint with one WeatherType and one CloudDescription each for clear, overcast, rain
 * and storm. It has one PrecipitationDescription each for rain, sleet, hail and snow, plus a
 * weather-event list, a name and an audio control. Its name string is separate from the inherited
 * localised display name.
 */
package ch.tkl.rw.types;

import java.util.ArrayList;
import java.util.List;

public class WeatherPatternBP extends WeatherBlueprint {
	private WeatherType            weatherTypeClear;
	private WeatherType            weatherTypeOvercast;
	private WeatherType            weatherTypeRain;
	private WeatherType            weatherTypeStorm;
	private PrecipitationDescription precipitationRain;
	private PrecipitationDescription precipitationSleet;
	private PrecipitationDescription precipitationHail;
	private PrecipitationDescription precipitationSnow;
	private CloudDescription       cloudClear;
	private CloudDescription       cloudOvercast;
	private CloudDescription       cloudRain;
  private CloudDescription       cloudStorm;
  private List<WeatherEvent>     weatherEvent = new ArrayList<>();
  private String                 name;
	private String                 audioControl;

}
