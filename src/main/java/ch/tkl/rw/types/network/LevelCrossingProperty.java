/*
 * Property pointing at an owned entity at an offset along the track, exposing that offset through
 * OffsetProperty.
 */
package ch.tkl.rw.types.network;

import ch.tkl.rw.types.OwnedEntity;

public class LevelCrossingProperty implements Property, OffsetProperty {
    private OwnedEntity entity;
    private float _offset;
    private String pointDirectionType;
    private boolean scenarioOwned;

    @Override
    public float getOffset() {
        return _offset;
    }
}
