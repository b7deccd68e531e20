/*
 * Abstract layer that adds fuel use and force ramp time to the diesel-or-electric settings; it is
 * extended by the diesel-electric and geared subsystems.
 */
package ch.tkl.rw.types.enginesimulation;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@SuppressWarnings({"MismatchedReadAndWriteOfArray", "unused"})
public abstract class DieselSubSystemBlueprint extends DieselOrElectricSubSystemBlueprint {

	protected float dieselUsedPerHourAtMaxPower;
	protected float dieselUsedPerHourAtIdle;
	protected float timeToGetToMaxForce;
}
