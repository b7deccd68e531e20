/*
 * EP brake data that adds nothing to TrainAirBrakeDataBlueprint.
 */
package ch.tkl.rw.types.enginesimulation;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class TrainEPBrakeDataBlueprint extends TrainAirBrakeDataBlueprint {

}
