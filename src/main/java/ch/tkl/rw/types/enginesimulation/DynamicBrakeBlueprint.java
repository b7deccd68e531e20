/*
 * Speeds, force, current and effort table for one dynamic brake, held in
 * DieselOrElectricSubSystemBlueprint's dynamicBrakesSystem list.
 */
package ch.tkl.rw.types.enginesimulation;

import ch.tkl.rw.types.CSVContainer;
import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class DynamicBrakeBlueprint {

	private float delayBeforeEngaging;
	private float maxEffectiveSpeed;
	private float automaticCutInSpeed;
	private float minimumUsableSpeed;
	private float maxForce;
	private float maxResistorCurrent;
	private CSVContainer brakeEffortVsSpeed;
	/**
	 * A Boolean wrapper, so null means not set.
	 */
	private Boolean causesAutoBailOff;

}
