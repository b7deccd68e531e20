/*
 * Empty marker for loco-only brake assemblies and the element type of locoBrakeAssembly.
 */
package ch.tkl.rw.types.enginesimulation;

public interface LocoOnlyBrakeSystemBlueprint extends BaseBrakeTypeSystemBlueprint {

}
