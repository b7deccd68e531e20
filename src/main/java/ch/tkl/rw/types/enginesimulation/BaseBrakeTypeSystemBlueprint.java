/*
 * Empty marker interface shared by the loco-only and train brake assembly types.
 */
package ch.tkl.rw.types.enginesimulation;

public interface BaseBrakeTypeSystemBlueprint {

}
