/*
 * An offset-based property referring to an owned entity, with direction data, an index and a
 * scenario flag; offset, entity and index are readable.
 */
package ch.tkl.rw.types.network;

import ch.tkl.rw.types.OwnedEntity;

public class SignalProperty implements Property, OffsetProperty {

    private OwnedEntity entity;
    private float _offset;
    private String pointDirectionType;
    private Direction _direction;
    private int index;
    private boolean scenarioOwned;

    @Override
    public float getOffset() {
        return _offset;
    }

    public OwnedEntity getEntity() {
        return entity;
    }

    public int getIndex() {
        return index;
    }

}
