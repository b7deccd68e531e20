/*
 * Train EP brake assembly holding a list of EP data entries, which starts empty.
 */
package ch.tkl.rw.types.enginesimulation;

import lombok.Getter;
import lombok.Setter;

import java.util.ArrayList;
import java.util.List;

@Getter
@Setter
@SuppressWarnings("unused")
public class TrainEPBrakeBlueprint extends TrainBrakeSystemBlueprint {

	private List<TrainEPBrakeDataBlueprint> brakeType = new ArrayList<>();
}
