/*
 * A ranged property whose value holds a maximum cant angle in degrees and a curve-to-angle
 * percentage; only start and end are readable.
 */
package ch.tkl.rw.types.network;

public class TrackNetworkSuperelevation implements Property, RangeProperty {

    private float _start;

    private float _end;
    private PropertyValue property;
    private boolean scenarioOwned;

    public static class PropertyValue {

        private float maxCantAngleDegrees;
        private float curveToAnglePercent;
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
