/*
 * Loco-only air brake assembly holding a list of air-brake data entries, which starts empty.
 */
package ch.tkl.rw.types.enginesimulation;

import lombok.Getter;
import lombok.Setter;

import java.util.ArrayList;
import java.util.List;

@Getter
@Setter
@SuppressWarnings("unused")
public class LocoOnlyAirBrakeBlueprint implements LocoOnlyBrakeSystemBlueprint {

	private List<LocoOnlyAirBrakeDataBlueprint> brakeType = new ArrayList<>();
}
