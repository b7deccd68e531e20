/*
 * Adds a gearbox and an activation speed to the general power unit settings; gearBox stays null
 * until set.
 */
package ch.tkl.rw.types.enginesimulation;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@SuppressWarnings({"MismatchedReadAndWriteOfArray", "unused"})
public class DieselElectricPowerUnitBlueprint extends DieselPowerUnitBlueprint {

	private EngineSimGearboxBlueprint gearBox;
	private float activationSpeed;

}
