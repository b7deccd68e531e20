/*
 * Common brake settings inherited by BaseAirBrakeBlueprint and TrainDualBrakeDataBlueprint.
 */
package ch.tkl.rw.types.enginesimulation;

import lombok.Getter;
import lombok.Setter;

import java.util.ArrayList;
import java.util.List;

@Getter
@Setter
@SuppressWarnings({"unused", "MismatchedReadAndWriteOfArray"})
public class BrakeSystemBlueprint extends BaseBrakeSystemBlueprint {

	// Null until set; there is no default equipment type.
	protected EquipmentType equipmentType;
	protected float maxForcePercentOfVehicleWeight;
	// Both lists start empty, so callers can add to them without a null check.
	protected List<BrakeControlBlueprint> control = new ArrayList<>();
	protected List<Handbrake> handbrake = new ArrayList<>();
}
