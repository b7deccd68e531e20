/*
 * Loco-only steam brake assembly holding a list of steam brake data entries, which starts empty.
 */
package ch.tkl.rw.types.enginesimulation;

import lombok.Getter;
import lombok.Setter;

import java.util.ArrayList;
import java.util.List;

@Getter
@Setter
@SuppressWarnings("unused")
public class LocoOnlySteamBrakeBlueprint implements LocoOnlyBrakeSystemBlueprint {

	private List<LocoOnlySteamBrakeDataBlueprint> brakeType = new ArrayList<>();
}
