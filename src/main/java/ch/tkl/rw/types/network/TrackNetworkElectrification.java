/*
 * A ranged property whose value names the electrification over its span: none, overhead wires,
 * third rail or fourth rail.
 */
package ch.tkl.rw.types.network;

public class TrackNetworkElectrification implements Property, RangeProperty {

    private float _start;

    private float _end;
    private PropertyValue property;
    private boolean scenarioOwned;

    /**
     * Wraps a single Electrification value; neither this class nor the outer one exposes it.
     */
    public static class PropertyValue {

        public enum Electrification {
            None,
            OverheadWires,
            ThirdRail,
            FourthRail
        }

        private Electrification electrification;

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
