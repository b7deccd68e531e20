/*
 * Train air-brake data: extends the shared air-brake fields with distributors, emergency and
 * auxiliary braking, pipe pressure ratios, and retainer and triple valve settings.
 */
package ch.tkl.rw.types.enginesimulation;

import lombok.Getter;
import lombok.Setter;

import java.util.ArrayList;
import java.util.List;

@Setter
@Getter
@SuppressWarnings("unused")
public class TrainAirBrakeDataBlueprint extends BaseAirBrakeBlueprint {

	protected List<BrakeDistributorBlueprint> distributor = new ArrayList<>();
	/**
	 * Entries use the nested types from BaseAirBrakeBlueprint; these lists start empty, while
	 * retainerType and tripleValve stay null until set.
	 */
	protected List<BaseAirBrakeBlueprint.EmergencyBraking> emergencyBraking = new ArrayList<>();
	protected List<BaseAirBrakeBlueprint.AuxiliaryBraking> auxiliaryBraking = new ArrayList<>();
	protected float pressureUsedFromPipePerPoundGained;
	protected float pressureGainedFromOnePipePounds;
	protected BaseAirBrakeBlueprint.RetainerType retainerType;
	protected Boolean tripleValve;
	protected float tripleValveRatio;
	protected float retainerSlowReleaseRate;
}
