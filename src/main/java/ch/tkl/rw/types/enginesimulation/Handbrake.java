/*
 * A single maximum force for a handbrake, held in BrakeSystemBlueprint's handbrake list.
 */
package ch.tkl.rw.types.enginesimulation;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Handbrake {
	private float maxForce;
}
