/*
 * Offset property pointing at an owned entity; unlike LevelCrossingProperty, MilepostProperty and
 * PlatformGateProperty, it also exposes that entity through getEntity().
 */
package ch.tkl.rw.types.network;

import ch.tkl.rw.types.OwnedEntity;

public class PortalProperty implements Property, OffsetProperty {
    private OwnedEntity entity;
    private float _offset;
    private String pointDirectionType;
    private boolean scenarioOwned;

    public OwnedEntity getEntity() {
        return entity;
    }

    @Override
    public float getOffset() {
        return _offset;
    }
}
