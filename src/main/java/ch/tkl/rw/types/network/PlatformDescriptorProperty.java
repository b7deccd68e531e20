/*
 * Range property reporting start and end floats, also holding per-time-band population densities,
 * a list of float arrays and a scenario-owned flag.
 */
package ch.tkl.rw.types.network;

import ch.tkl.rw.types.TimeOfDay;

import java.util.ArrayList;
import java.util.List;

public class PlatformDescriptorProperty implements Property, RangeProperty {
    private float _start;
    private float _end;

    @Override
    public float getStart() {
        return _start;
    }

    @Override
    public float getEnd() {
        return _end;
    }

    /**
     * One density percentage paired with the TimeOfDay at which its time band starts.
     */
    public static class PopulationDensity {
        private TimeOfDay timebandStart;
        private float densityPercentage;
    }
    private List<PopulationDensity> populationDensity = new ArrayList<>();
    private  List<float[]> edgeContainer = new ArrayList<>();
    private boolean scenarioOwned;
}
