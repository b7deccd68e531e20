/*
 * A ranged property whose value is a line direction of Up, Down or Both, plus type strings and a
 * scenario flag; only start and end are readable.
 */
package ch.tkl.rw.types.network;

public class TrackNetworkLineDirection implements Property, RangeProperty {

    private float _start;
    private float _end;
    private PropertyValue property;
    private boolean scenarioOwned;
    private String propertyType;
    private String locationType;

    public static class PropertyValue {

        /**
         * Package-private, so code outside this package cannot name this type.
         */
        enum LineDirection {
            Up,
            Down,
            Both
        }

        private LineDirection lineDirection;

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
