/*
 * A ranged property whose value names a track rule blueprint id, with type strings and a scenario
 * flag; start, end and the rule id are readable.
 */
package ch.tkl.rw.types.network;

import ch.tkl.rw.types.BlueprintLibrary;

public class TrackNetworkTrackRule implements Property, RangeProperty {

    private float _start;

    private float _end;
    private boolean scenarioOwned;
    private PropertyValue property;
    private String propertyType;
    private String locationType;

    public static class PropertyValue {

        private BlueprintLibrary.AbsoluteBlueprintID trackRule;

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
     * Reads the id straight from property, so it throws NullPointerException when property is
     * null.
     */
    public BlueprintLibrary.AbsoluteBlueprintID getTrackRule() {
        return property.trackRule;
    }
}
