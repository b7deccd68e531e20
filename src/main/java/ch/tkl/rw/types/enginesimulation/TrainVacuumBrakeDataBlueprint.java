/*
 * Vacuum brake settings plus one extra figure: the pipe pressure used per pound gained.
 */
package ch.tkl.rw.types.enginesimulation;

public class TrainVacuumBrakeDataBlueprint extends VacuumBrakeBlueprint {

	private float pressureUsedFromPipePerPoundGained;
}
