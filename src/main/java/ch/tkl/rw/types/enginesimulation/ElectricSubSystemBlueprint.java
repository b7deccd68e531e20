/*
 * Concrete electric subsystem that adds ventilator and pantograph flags and current limits; the
 * flags read null until set.
 */
package ch.tkl.rw.types.enginesimulation;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@SuppressWarnings({"unused", "MismatchedReadAndWriteOfArray"})
public class ElectricSubSystemBlueprint extends DieselOrElectricSubSystemBlueprint {

	private Boolean hasVentilator;
	private Boolean hasPantograph;
	private float overloadCurrent;
	private float maxCurrent;
}
