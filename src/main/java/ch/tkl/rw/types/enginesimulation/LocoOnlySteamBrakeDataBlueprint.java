/*
 * Steam brake data that adds nothing to LocoOnlyVacuumBrakeDataBlueprint.
 */
package ch.tkl.rw.types.enginesimulation;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class LocoOnlySteamBrakeDataBlueprint extends LocoOnlyVacuumBrakeDataBlueprint {

}
