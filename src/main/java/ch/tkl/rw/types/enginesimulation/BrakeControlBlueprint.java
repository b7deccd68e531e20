/*
 * Plain value holder for one brake control's settings, listed in BrakeSystemBlueprint.control.
 * Every field gets a Lombok getter and setter, and the floats read 0 until set.
 */
package ch.tkl.rw.types.enginesimulation;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@SuppressWarnings({"unused", "MismatchedReadAndWriteOfArray"})
public class BrakeControlBlueprint {

	private String cabControlName;
	private float maxQuickReleaseRate;
	private float emergencyApplicationRate;
	private float minimumReductionPressure;
	private float fullServicePressureDrop;
	private float maxPressureDropInNormalApplication;
	private float minContinuousServiceReleaseRate;
}
