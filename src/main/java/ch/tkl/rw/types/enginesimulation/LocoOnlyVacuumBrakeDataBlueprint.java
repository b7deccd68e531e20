/*
 * Vacuum brake data built on VacuumBrakeBlueprint.
 */
package ch.tkl.rw.types.enginesimulation;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class LocoOnlyVacuumBrakeDataBlueprint extends VacuumBrakeBlueprint {


	/**
	 * Inside this class the simple name EquipmentType refers to this nested enum, not the
	 * package-level one.
	 */
	enum EquipmentType {
		eAir,
		eSteam,
		eAirSinglePipe,
		eAirTwinPipe,
		eVacuumSinglePipe,
		eVacuumTwinPipe,
		eElectroPneumatic,
		eElectronicallyControlledPneumatic,
		eAirPiped,
		eVacuumPiped
	}
}
