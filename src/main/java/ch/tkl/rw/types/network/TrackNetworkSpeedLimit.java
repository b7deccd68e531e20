/*
 * A ranged property carrying two int speed limits, primary and secondary, read either through
 * getProperty() or directly through the outer getters.
 */
package ch.tkl.rw.types.network;

public class TrackNetworkSpeedLimit implements Property, RangeProperty {

    private float _start;
    private float _end;
    private PropertyValue property;
    private boolean scenarioOwned;
    private String propertyType;
    private String locationType;

    public static class PropertyValue {
        private int primary;
        private int secondary;

        public int getPrimary() {
            return primary;
        }

        public int getSecondary() {
            return secondary;
        }
    }

    @Override
    public float getEnd() {
        return _end;
    }

    @Override
    public float getStart() {
        return _start;
    }

    /**
     * Reads property.primary directly, so it throws NullPointerException when property is null,
     * whereas getProperty() just returns that null.
     */
    public int getPrimary() {
        return property.primary;
    }

    /**
     * Same as getPrimary but for secondary, with the same null behaviour.
     */
    public int getSecondary() {
        return property.secondary;
    }

    public PropertyValue getProperty() {
        return property;
    }
}
