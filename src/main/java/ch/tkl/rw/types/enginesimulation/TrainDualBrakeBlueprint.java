/*
 * Dual train brake holding one vacuum and one air data blueprint; both are null until set.
 */
package ch.tkl.rw.types.enginesimulation;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@SuppressWarnings("unused")
public class TrainDualBrakeBlueprint extends TrainBrakeSystemBlueprint {

	private TrainVacuumBrakeDataBlueprint vacuumBrake;
	private TrainAirBrakeDataBlueprint airBrake;

}
