package ch.tkl.rw.types;

/**
 * Holds only nested enums and has no instance state.
 */
public class ScenarioManager {
		public static enum LocoClass{
			/**
			 * LOCO_NO_CLASS is ordinal 0, ahead of the three named classes.
			 */
			LOCO_NO_CLASS,
			LOCO_CLASS_STEAM,
			LOCO_CLASS_DIESEL,
			LOCO_CLASS_ELECTRIC
		}
		
		public static enum SuccessCondition{
			/// The scenario condition has not yet been met (neither fail nor success)
			CONDITION_NOT_YET_MET ,
			/// The scenario condition has been met (ie. the player has successfully completed the scenario)
			CONDITION_SUCCEEDED ,
			/// The scenario has failed (ie. a fail condition has been met)
			CONDITION_FAILED 
		}
}
