/*
 * Property that places a spawn point by an owned entity and a float offset, along with a direction
 * type and a direction.
 */
package ch.tkl.rw.types.network;

import ch.tkl.rw.types.OwnedEntity;

public class SpawnPointProperty implements Property, OffsetProperty {
   private boolean scenarioOwned;
   private OwnedEntity entity;
   private float _offset;
   private String pointDirectionType;
   private Direction _direction;

   public SpawnPointProperty() {
   }

   /**
    * Fulfils an interface method by returning the stored offset without changing it.
    */
   @Override
   public float getOffset() {
      return this._offset;
   }

   public OwnedEntity getEntity() {
      return this.entity;
   }
}
