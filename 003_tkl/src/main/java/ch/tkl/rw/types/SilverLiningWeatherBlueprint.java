package ch.tkl.rw.types;

import ch.tkl.rw.types.hc.HcColour;
import ch.tkl.rw.types.localisation.UserLocalisedString;

import java.util.ArrayList;
import java.util.List;

public class SilverLiningWeatherBlueprint extends WeatherBlueprint {

    private UserLocalisedString displayName;

    private List<SilverLiningWeatherType> weatherType = new ArrayList<>();

    private List<SilverLiningWeatherTransition> weatherTransition = new ArrayList<>();

    private eWeatherType weatherArchetype;

    private Boolean terrainShadows;

    /**
     * fogOverrideEnabled is a nullable Boolean, but fogEnabled is a primitive. An unset fogEnabled
     * therefore reads false, not null.
     */
    private Boolean fogOverrideEnabled;

    private HcColour fogColour;

    private boolean fogEnabled;

    private float fogStart;

    private float fogEnd;

    private Boolean timeZoneOverrideEnabled;

    /**
     * The offsets are floats, so fractional values such as 5.5 can be stored.
     */
    private float GMTOffset;

    private float DSTOffset;

    private Boolean audioControlOverrideEnabled;

    private String audioControl;

    private float nearClipAdjustment;
}
