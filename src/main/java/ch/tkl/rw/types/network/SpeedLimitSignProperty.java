/*
 * An offset-based property referring to an owned entity, with a direction type string and a
 * scenario flag; only the offset is readable.
 */
package ch.tkl.rw.types.network;

import ch.tkl.rw.types.OwnedEntity;

public class SpeedLimitSignProperty implements Property, OffsetProperty {

    private OwnedEntity entity;
    private float _offset;
    private String pointDirectionType;
    private boolean scenarioOwned;

    @Override
    public float getOffset() {
        return _offset;
    }

}
