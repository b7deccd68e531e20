/*
 * Air-supply settings read through Lombok accessors; subclasses can reach the protected fields
 * directly.
 */
package ch.tkl.rw.types.enginesimulation;

import lombok.Getter;
import lombok.Setter;

import java.util.ArrayList;
import java.util.List;

@Setter
@Getter
public class BrakeBaseAirSystemBlueprint {

	/**
	 * A Boolean wrapper, so it reads null until set, whereas the float fields read 0.
	 */
	protected Boolean hasLowPressureTest;
	protected float minAirPressure;
	protected float cutOutPressure;
	protected float restartPressure;
	protected float reservoirVolume;
	protected float mainResMaxAirPressure;
	protected List<CompressorBlueprint> compressor = new ArrayList<>();
}
