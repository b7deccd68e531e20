/*
 * Air-brake data for the loco-only assembly; it adds nothing to BaseAirBrakeBlueprint.
 */
package ch.tkl.rw.types.enginesimulation;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class LocoOnlyAirBrakeDataBlueprint extends BaseAirBrakeBlueprint {

}
