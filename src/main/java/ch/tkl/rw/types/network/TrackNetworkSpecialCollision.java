/*
 * A ranged property that switches special collision Off or On for its span; only start and end are
 * readable.
 */
package ch.tkl.rw.types.network;

public class TrackNetworkSpecialCollision implements Property, RangeProperty {

    private float _start;
    private float _end;
    private PropertyValue property;
    private boolean scenarioOwned;

    /**
     * Wraps one SpecialCollision value, which is null until set.
     */
    public static class PropertyValue {

        public enum SpecialCollision {
            Off,
            On
        }

        private SpecialCollision specialCollision;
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
