/*
 * Value holder for distributor pressures and a ratio, held in TrainAirBrakeDataBlueprint's
 * distributor list; unset fields read 0.
 */
package ch.tkl.rw.types.enginesimulation;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class BrakeDistributorBlueprint {

	private float normalFullReleasePressure;
	private float fullServicePressure;
	private float trainPipeControlRatio;
	private float maxEmergencyResPressure;
	private float maxAuxResPressure;
	private float emergencyApplicationPressure;
}
