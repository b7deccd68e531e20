/*
 * Train ECP brake assembly holding a list of ECP data entries, which starts empty.
 */
package ch.tkl.rw.types.enginesimulation;

import lombok.Getter;
import lombok.Setter;

import java.util.ArrayList;
import java.util.List;

@Getter
@Setter
@SuppressWarnings("unused")
public class TrainECPBrakeBlueprint extends TrainBrakeSystemBlueprint {

	private List<TrainECPBrakeDataBlueprint> brakeType = new ArrayList<>();
}
