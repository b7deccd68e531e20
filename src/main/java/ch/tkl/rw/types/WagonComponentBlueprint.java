/*
 * Rail vehicle component blueprint that adds a maximum comfortable acceleration and a list of
 * train brake systems, initialised empty.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.enginesimulation.TrainBrakeSystemBlueprint;

import java.util.ArrayList;
import java.util.List;

public class WagonComponentBlueprint extends RailVehicleComponentBlueprint {
	
	private float maxComfortableAcceleration;
	private List<TrainBrakeSystemBlueprint> trainBrakeAssembly = new ArrayList<>();
}
