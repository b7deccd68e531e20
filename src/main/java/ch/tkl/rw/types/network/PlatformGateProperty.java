/*
 * Offset property pointing at an owned entity, with the same fields as MilepostProperty.
 */
package ch.tkl.rw.types.network;

import ch.tkl.rw.types.OwnedEntity;

public class PlatformGateProperty implements Property, OffsetProperty {
    private boolean scenarioOwned;
    private OwnedEntity entity;
    private float _offset;
    private String pointDirectionType;

    @Override
    public float getOffset() {
        return _offset;
    }
}
