/*
 * Train brake blueprint carrying a list of vacuum brake data entries, initially empty.
 */
package ch.tkl.rw.types.enginesimulation;

import java.util.ArrayList;
import java.util.List;

public class TrainVacuumBrakeBlueprint extends TrainBrakeSystemBlueprint {

	private List< TrainVacuumBrakeDataBlueprint > brakeType = new ArrayList<>();

}
