/*
 * Empty common type for train brake assemblies and the element type of trainBrakeAssembly.
 */
package ch.tkl.rw.types.enginesimulation;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class TrainBrakeSystemBlueprint implements BaseBrakeTypeSystemBlueprint {
}
