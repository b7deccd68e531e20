/*
 * Offset property that refers to its entity by GUID and adds a Direction, unlike
 * LevelCrossingProperty's OwnedEntity.
 */
package ch.tkl.rw.types.network;

import ch.tkl.rw.types.GUID;

public class LevelCrossingRoadProperty implements Property, OffsetProperty {
    private float _offset;
    private String pointDirectionType;
    private GUID entityID;
    private Direction direction;
    private boolean scenarioOwned;

    @Override
    public float getOffset() {
        return _offset;
    }
}
