/*
 * Holds settings shared by air-brake data blueprints. It extends BrakeSystemBlueprint, so it also
 * carries that class's equipment type, force share, and control and handbrake lists, and Lombok
 * generates a getter and setter for each field.
 */
package ch.tkl.rw.types.enginesimulation;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class BaseAirBrakeBlueprint extends BrakeSystemBlueprint {

	/**
	 * Lombok's class-level annotations do not reach nested classes, so each nested class repeats
	 * them.
	 */
	@Setter
	@Getter
	public static class EmergencyBraking {
		private float triggerRate;
		private float reservoirPressure;
		private float reservoirCapacity;
		private float reservoirVolumeMultiplier;
		private float applicationRate;
		private float chargeRate;
	}

	@Setter
	@Getter
	public static class AuxiliaryBraking {
		private float maxChargingRate;
		private float maxReservoirPressure;
	}

	public enum RetainerType {
		eNoRetainer, e3PositionRetainer, e4PositionRetainer;
	}

	protected Boolean graduatedRelease;
	protected Boolean proportionalBrake;
	protected float maxReleaseRate;
	protected float maxApplicationRate;
	protected float maxCylinderPressure;
	protected float pressureForMaxForce;
	protected float maxSystemPressure;
	protected float minSystemPressure;

}
