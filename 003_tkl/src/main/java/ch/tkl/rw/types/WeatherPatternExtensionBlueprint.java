package ch.tkl.rw.types;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds open-ended lists of named entries rather than WeatherPatternBP's fixed per-state fields.
 * Each list starts empty.
 */
public class WeatherPatternExtensionBlueprint implements Blueprint {

    private String displayName;
    private List<CloudDescriptionEntry> cloudDescription = new ArrayList<>();
    private List<PrecipitationDescriptionEntry> precipitationDescription = new ArrayList<>();
    private List<WeatherTypeEntry> weather = new ArrayList<>();
    private List<TriggeredWeatherEventChain> triggeredWeatherEventChain = new ArrayList<>();
    private String audioControl;


}
