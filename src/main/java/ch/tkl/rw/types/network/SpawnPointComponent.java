/*
 * Spawn-point component that holds a start name, an offset, permissions for each wiring type, a
 * maximum consist length, and lists of destinations and spawn chances. Only the start name and the
 * destination list have getters.
 */
package ch.tkl.rw.types.network;

import ch.tkl.rw.types.Component;

import java.util.ArrayList;
import java.util.List;

public class SpawnPointComponent implements Component {
   private String friendlyStartName;
   private String spawnPointOffset;
   /**
    * The three allow fields are Strings, not booleans, so callers must interpret their text
    * themselves.
    */
   private String allowOverheadWireConsists;
   private String allow3rdRailConsists;
   private String allow4thRailConsists;
   private float maximumConsistLength;
   private List<SpawnPointDestination> destination = new ArrayList<>();
   private List<SpawnPointRandomConsistChance> consistSpawnChance = new ArrayList<>();

   public SpawnPointComponent() {
   }

   public String getFriendlyStartName() {
      return this.friendlyStartName;
   }

   /**
    * This returns the live list and not a copy, so a caller that changes it changes the component.
    */
   public List<SpawnPointDestination> getDestination() {
      return this.destination;
   }
}
