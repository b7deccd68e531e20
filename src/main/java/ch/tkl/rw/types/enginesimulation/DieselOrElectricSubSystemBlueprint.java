/*
 * Abstract base for the diesel and electric subsystems. It adds tractive tables, power-cut and
 * anti-slip settings, an air system and dynamic brakes to the locomotive basics.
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
public abstract class DieselOrElectricSubSystemBlueprint extends LocoBaseSubSystemBlueprint {

	protected CSVContainer tractiveForceVSpeed;
	protected CSVContainer tractiveEffortVThrottle;
	protected float antiSlipBrakeCylinderPressure;
	// These Boolean wrappers read null until set, and unboxing one into a boolean at that point
	// throws NullPointerException.
	protected Boolean hasThyristorControl;
	protected Boolean quickPowerOffAtZeroThrottle;
	protected Boolean slowSpeedFittedPresent;
	protected float slowSpeedFittedSpeedLimit;
	protected float cylinderPressureForBrakeToCutPower;
	protected float maxContinuousForce;
	// Null until set, unlike the dynamic brake list, which starts empty.
	protected BrakeAirSystemBlueprint airSystem;
	protected List<DynamicBrakeBlueprint> dynamicBrakesSystem = new ArrayList<>();
}
