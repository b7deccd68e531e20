/*
 * Generator flag, minimum pressure and steam use; present reads null until set.
 */
package ch.tkl.rw.types.enginesimulation;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@SuppressWarnings("unused")
public class SteamGeneratorBlueprint {

	private Boolean present;
	private float minWorkingPressure;
	private float steamUsageRate;
}
