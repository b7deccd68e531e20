/*
 * Engine speed, power and audio timing settings for one diesel power unit, extended by the
 * electric and geared variants. All fields are floats that read 0 until set.
 */
package ch.tkl.rw.types.enginesimulation;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@SuppressWarnings({"MismatchedReadAndWriteOfArray", "unused"})
public class DieselPowerUnitBlueprint {

	protected float idleRpm;
	protected float maxRpm;
	protected float maxRpmChangePerSecond;
	protected float maxPowerAtRail;
	protected float throttleSettleTime;
	protected float audioRpmAttackTime;
	protected float audioRpmHoldTime;
	protected float audioRpmReleaseTime;
}
