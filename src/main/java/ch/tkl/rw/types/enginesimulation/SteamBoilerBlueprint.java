/*
 * Boiler settings for SteamSubSystemBlueprint: size, pressure, output, priming, water limits and
 * geometry, plus a list of safety valves. All scalar fields are floats read through Lombok
 * accessors, so an unset value reads 0 rather than failing.
 */
package ch.tkl.rw.types.enginesimulation;

import lombok.Getter;
import lombok.Setter;

import java.util.ArrayList;
import java.util.List;

@Setter
@Getter
@SuppressWarnings("unused")
public class SteamBoilerBlueprint {

	private float volume;
	private float maxPressure;
	private float exhaustLimit;
	private float blastExponent;
	private float maxOutput;
	private float draftingEffect;
	private float effectiveness;
	private float maxWaterHeightMultiple;
	private float minPrimingLevel;
	private float primingFactor;
	private float primingReductionWithCylinderCocksOpen;
	private float primingPowerLossProportion;
	private float maxWaterMass;
	private float primingWaterUsageIncreaseProportion;
	private float superheater;
	private float responsiveness;
	private float length;
	private float gaugeHeight;
	/**
	 * Starts empty; each entry is one SteamSafetyValve.
	 */
	private List<SteamSafetyValve> safetyValve = new ArrayList<>();
}
