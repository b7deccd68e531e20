/*
 * Holds an activation distance, a Lua script string, and lists of sounds, curves, modifier chains
 * and instance groups.
 */
package ch.tkl.rw.types.loud;

import java.util.ArrayList;
import java.util.List;

public class LuaProxyControl {
   /**
    * The protected fields can be reached from subclasses and from this package, while the script
    * field stays private.
    */
   protected float activationDistance;
   protected List<Sound> sound;
   protected List<Curve> curve;
   protected List<ModifierChain> modifierChain;
   protected List<InstanceGroup> instanceGroup;
   private String luaScript;

   /**
    * The constructor creates each list so that none of them is null after construction, whereas
    * luaScript stays null.
    */
   public LuaProxyControl() {
      this.sound = new ArrayList<>();
      this.curve = new ArrayList<>();
      this.modifierChain = new ArrayList<>();
      this.instanceGroup = new ArrayList<>();
   }
}
