/*
 * Settings for one injector, stored as one entry of SteamSubSystemBlueprint's injector list.
 */
package ch.tkl.rw.types.enginesimulation;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@SuppressWarnings("unused")
public class SteamInjectorBlueprint {

	public enum InjectorType {
		eLive,
		eExhaust,
		eInjectorCount
	}

	/**
	 * Null until set; InjectorType has three constants.
	 */
	private InjectorType type;
	private float minBoilerPressure;
	private float minInjectorProportion;
	private float maxInjectorProportion;
	/**
	 * An int, unlike the float settings around it.
	 */
	private int size;
	private float feedRateMulitplier;
	private float primingFailureLevel;
	private float steamUsageMultiplier;
}
