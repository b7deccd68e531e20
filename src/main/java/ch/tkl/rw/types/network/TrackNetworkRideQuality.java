/*
 * A ranged property whose value is a single float unevenness figure; only start and end are
 * readable.
 */
package ch.tkl.rw.types.network;

public class TrackNetworkRideQuality implements Property, RangeProperty {

    private float _start;

    private float _end;
    private boolean scenarioOwned;
    private PropertyValue property;

    /**
     * Holds the float lineUnevenness; it has no accessor.
     */
    public static class PropertyValue {

        private float lineUnevenness;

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
