/*
 * A ranged property whose value names a track bed rumble blueprint id; only start and end are
 * readable.
 */
package ch.tkl.rw.types.network;

import ch.tkl.rw.types.BlueprintLibrary;

public class TrackNetworkTrackBedRumble implements Property, RangeProperty {

    private float _start;
    private float _end;
    private PropertyValue property;
    private boolean scenarioOwned;

    /**
     * Wraps one blueprint id and offers no accessor.
     */
    public static class PropertyValue {

        private BlueprintLibrary.AbsoluteBlueprintID trackBedRumble;

    }

    @Override
    public float getStart() {
        return _start;
    }

    @Override
    public float getEnd() {
        return _end;
    }
}
