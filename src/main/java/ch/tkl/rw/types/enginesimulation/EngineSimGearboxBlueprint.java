/*
 * Gearbox settings used by the diesel-electric and geared power units: an ordered gear list, an
 * engine braking mode and shift points.
 */
package ch.tkl.rw.types.enginesimulation;

import lombok.Getter;
import lombok.Setter;

import java.util.ArrayList;
import java.util.List;

@Setter
@Getter
@SuppressWarnings("unused")
public class EngineSimGearboxBlueprint {

	public enum EngineBrakingType {
		eEngineBrakingNone, eEngineBrakingDirectDrive, eEngineBrakingAllGears;
	}

	@Setter
	@Getter
	public static class EngineSimGear {
		private Boolean directDrive;
		private float maxSpeed;
		private float maximumTractiveEffort;
	}

	/**
	 * Starts empty; list position is the only gear order kept, because EngineSimGear has no index
	 * field.
	 */
	private List<EngineSimGear> gear = new ArrayList<>();
	private EngineBrakingType engineBraking;
	private float coastingResistance;
	private float forceForEngineSlowing;
	private Boolean automatic;
	private float engineBrakingForce;
	private float changeUpPoint;
	private float changeDownPoint;
}
