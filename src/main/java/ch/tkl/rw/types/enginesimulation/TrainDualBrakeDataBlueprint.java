/*
 * Dual brake data that adds nothing to BrakeSystemBlueprint's fields.
 */
package ch.tkl.rw.types.enginesimulation;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class TrainDualBrakeDataBlueprint extends BrakeSystemBlueprint {

}
