/*
 * Read-only view of one spawn destination: a target entity name, a display name and an
 * always-go-via flag.
 */
package ch.tkl.rw.types.network;

public class SpawnPointDestination {
   private String entityTargetName;
   private String friendlyName;
   private boolean alwaysGoVia;

   public String getEntityTargetName() {
      return this.entityTargetName;
   }

   public String getFriendlyName() {
      return this.friendlyName;
   }

   public boolean isAlwaysGoVia() {
      return this.alwaysGoVia;
   }
}
