/*
 * A ranged property referring to an owned entity, with a first flag and a scenario flag; entity,
 * start, end and first are readable.
 */
package ch.tkl.rw.types.network;

import ch.tkl.rw.types.OwnedEntity;

public class TrackMarkerProperty implements Property, RangeProperty {

    private OwnedEntity entity;
    private float _start;
    private float _end;

    private boolean first;
    private boolean scenarioOwned;

    public OwnedEntity getEntity() {
        return entity;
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
     * Returns false when the field was never set, since Java defaults boolean fields to false.
     */
    public boolean isFirst() {
        return first;
    }
}
