/*
 * Concrete diesel-electric subsystem that adds current limits, field-divert stages and its own
 * typed power-unit list to the inherited diesel settings.
 */
package ch.tkl.rw.types.enginesimulation;

import ch.tkl.rw.types.CSVContainer;
import lombok.Getter;
import lombok.Setter;

import java.util.ArrayList;
import java.util.List;

@Getter
@Setter
@SuppressWarnings({"MismatchedReadAndWriteOfArray", "unused"})
public class DieselElectricSubSystemBlueprint extends DieselSubSystemBlueprint {

	@Getter
	@Setter
	public static class FieldDivert {
		private float speedToActivate;
		private float maxCurrentToActivate;
	}

	private float maxCurrent;
	private float overloadCurrent;
	// Starts empty; entries keep the order in which they are added.
	private List<FieldDivert> fieldDivert = new ArrayList<>();
	private CSVContainer tractiveEffortVFieldDivertProportion;
	// Typed to DieselElectricPowerUnitBlueprint, so each entry can carry a gearbox and an
	// activation speed.
	private List<DieselElectricPowerUnitBlueprint> powerUnit = new ArrayList<>();
}
