/*
 * Loco-only vacuum brake assembly; because steam data extends vacuum data, its list can also hold
 * steam entries.
 */
package ch.tkl.rw.types.enginesimulation;

import lombok.Getter;
import lombok.Setter;

import java.util.ArrayList;
import java.util.List;

@Getter
@Setter
@SuppressWarnings("unused")
public class LocoOnlyVacuumBrakeBlueprint implements LocoOnlyBrakeSystemBlueprint {

	private List<LocoOnlyVacuumBrakeDataBlueprint> brakeType = new ArrayList<>();
}
