/*
 * A ranged property whose value is a line type, read through getProperty().getLineType(), with
 * start, end and span length also readable.
 */
package ch.tkl.rw.types.network;

public class TrackNetworkLineType implements Property, RangeProperty {

    private float _start;

    private float _end;
    private PropertyValue property;
    private boolean scenarioOwned;
    private String propertyType;
    private String locationType;

    public static class PropertyValue {

        public enum LineType {
            MainLine,
            Yard,
            Passenger,
            Freight,
            /**
             * The last constant, with ordinal 4, which equals the count of the four constants
             * before it.
             */
            LineTypeCount
        }

        private LineType lineType;

        public LineType getLineType() {
            return lineType;
        }
    }

    @Override
    public float getStart() {
        return _start;
    }

    @Override
    public float getEnd() {
        return _end;
    }

    /**
     * Computes end minus start; for example, start 10 and end 25 give 15, and the result is
     * negative if end is below start.
     */
    public float getLength() {
        return _end - _start;
    }

    public PropertyValue getProperty() {
        return property;
    }
}
