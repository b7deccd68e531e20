/*
 * Junction pattern that stores whether it is set manually, its entity, its current and previous
 * states, a transition time and a render descriptor. Its nested Save class keeps a position and
 * two state strings as the saved form.
 */
package ch.tkl.rw.types.network;

import ch.tkl.rw.types.Entity;
import ch.tkl.rw.types.NormFloat;

public class SingleSlipPattern implements Pattern {
   private boolean manual;
   private Entity REntity;
   /**
    * States are stored as plain strings, and nothing in the class converts them to or from the
    * State enum below.
    */
   private String state;
   private NormFloat transitionTime;
   private String previousState;
   private JunctionRenderDescriptor renderDescriptor;

   public SingleSlipPattern() {
   }

   public boolean isManual() {
      return this.manual;
   }

   public static class Save implements SaveState {
      private float[] pos;
      private String state;
      private String fromState;

      public Save() {
      }
   }

   /**
    * Lists the three states this junction pattern can take.
    */
   public static enum State {
      slippingState,
      crossingLineState,
      mainLineState;

      private State() {
      }
   }
}
