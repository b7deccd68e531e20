package ch.tkl.rw.types.network;

import ch.tkl.rw.types.OwnedEntity;

/**
 * Same fields as LevelCrossingProperty; _offset is returned through OffsetProperty.
 */
public class MilepostProperty implements Property, OffsetProperty {
    private OwnedEntity entity;
    private float _offset;
    private String pointDirectionType;
    private boolean scenarioOwned;

    @Override
    public float getOffset() {
        return _offset;
    }
}
