/*
 * Settings for one exhauster; because the field is a wrapper, Lombok names its accessors
 * getIsElectric and setIsElectric.
 */
package ch.tkl.rw.types.enginesimulation;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
@SuppressWarnings("unused")
public class ExhausterBlueprint {

	private Boolean isElectric;
	private float powerRating;
	private float speedUpPowerRating;
}
