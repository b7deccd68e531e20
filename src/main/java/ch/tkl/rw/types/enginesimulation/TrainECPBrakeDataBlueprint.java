/*
 * Inherits all train air-brake data and also holds separate vacuum and air data objects, both null
 * until set.
 */
package ch.tkl.rw.types.enginesimulation;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class TrainECPBrakeDataBlueprint extends TrainAirBrakeDataBlueprint {

	private TrainVacuumBrakeDataBlueprint vacuumBrake;
	private TrainAirBrakeDataBlueprint airBrake;
}
