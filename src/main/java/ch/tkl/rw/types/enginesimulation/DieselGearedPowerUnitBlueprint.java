/*
 * Power unit settings plus one gearbox, used as the entry type of DieselGearedSubSystemBlueprint's
 * powerUnit list.
 */
package ch.tkl.rw.types.enginesimulation;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@SuppressWarnings({"MismatchedReadAndWriteOfArray", "unused"})
public class DieselGearedPowerUnitBlueprint extends DieselPowerUnitBlueprint {

	private EngineSimGearboxBlueprint gearBox;
}
