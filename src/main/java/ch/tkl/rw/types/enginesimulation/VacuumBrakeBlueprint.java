/*
 * Vacuum brake settings: limits on release and application rates, bounds on cylinder and system
 * pressure, and a proportional flag.
 */
package ch.tkl.rw.types.enginesimulation;

public class VacuumBrakeBlueprint extends BrakeSystemBlueprint {

	protected float maxReleaseRate;
	protected float maxApplicationRate;
	protected float maxCylinderPressure;
	protected float pressureForMaxForce;
	protected float maxSystemPressure;
	protected float minSystemPressure;
	/**
	 * Boxed Boolean, so it can hold null as well as true and false.
	 */
	protected Boolean proportionalBrake;

}
