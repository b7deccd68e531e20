/*
 * Abstract base shared by the hydraulic and mechanical diesel subsystems. It adds a
 * gear-proportion CSVContainer and a list of geared power units, and it cannot be instantiated
 * itself.
 */
package ch.tkl.rw.types.enginesimulation;

import ch.tkl.rw.types.CSVContainer;
import lombok.Getter;
import lombok.Setter;

import java.util.ArrayList;
import java.util.List;

@Getter
@Setter
@SuppressWarnings({"unused", "MismatchedReadAndWriteOfArray"})
public abstract class DieselGearedSubSystemBlueprint extends DieselSubSystemBlueprint {

	protected CSVContainer tractiveEffortVsGearProportion;
	protected List<DieselGearedPowerUnitBlueprint> powerUnit = new ArrayList<>();
}
