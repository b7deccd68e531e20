/*
 * Blueprint for platform characters: an audio control name, a list of character choices and a list
 * of population density timebands. Both lists start empty.
 */
package ch.tkl.rw.types;

import java.util.ArrayList;
import java.util.List;

public class PlatformCharactersBlueprint implements Blueprint {
    private String audioControl;
    private List<PlatformCharacter> platformCharacters = new ArrayList<>();
    private List<PopulationDensity> populationDensity = new ArrayList<>();


    /**
     * Its six useIn flags are boxed Booleans, so each can be null, true or false.
     */
    public static class PlatformCharacter {
        private BlueprintLibrary.AbsoluteBlueprintID platformCharacter;
        private float percentageUsage;
        private float walkGroundSpeed;
        private float shuffleGroundSpeed;
        private Boolean useInSpring;
        private Boolean useInSummer;
        private Boolean useInAutumn;
        private Boolean useInWinter;
        private Boolean useInDry;
        private Boolean useInRain;
    }


    public static class PopulationDensity {
        private TimeHoursMinutes timebandStart;
        private float densityPercentage;
    }

    /**
     * Hours and minutes are separate ints, each 0 by default.
     */
    public static class TimeHoursMinutes {
        private int hours;
        private int minutes;
    }

}
