/*
 * An offset-based property referring to an owned entity, with a direction type string, a Direction
 * and a scenario flag; only the offset is readable.
 */
package ch.tkl.rw.types.network;

import ch.tkl.rw.types.OwnedEntity;

public class StoppingPointProperty implements Property, OffsetProperty {

    private boolean scenarioOwned;
    private OwnedEntity entity;
    private float _offset;
    private String pointDirectionType;
    private Direction direction;

    @Override
    public float getOffset() {
        return _offset;
    }

}
