/*
 * Cylinder count, stroke, size and cock settings; numCylinders and numStrokes are ints, while the
 * rest are floats or a flag.
 */
package ch.tkl.rw.types.enginesimulation;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@SuppressWarnings("unused")
public class SteamCylinderBlueprint {

	private float cylinderCocksPowerEfficiency;
	private Boolean automatedCylinderCocks;
	private int numCylinders;
	private int numStrokes;
	private float stroke;
	private float diameter;
	private float effectivity;
}
