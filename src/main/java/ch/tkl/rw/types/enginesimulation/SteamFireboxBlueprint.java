/*
 * Firebox temperature and fuel limits, two CSVContainer tables, and stoking and smoke settings for
 * SteamSubSystemBlueprint.
 */
package ch.tkl.rw.types.enginesimulation;

import ch.tkl.rw.types.CSVContainer;
import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
@SuppressWarnings("unused")
public class SteamFireboxBlueprint {

	private CSVContainer conditionChangeVsTemp;
	private CSVContainer burnRateVsSteamUsageRate;
	private float minTemp;
	private float maxTemp;
	private float maxFuelMass;
	private float idealFuelMass;
	private float idleFuelMass;
	private float grateLimit;
	private float basicCoalUsageRate;
	/**
	 * manuallyStoked and testForBlowback are Boolean wrappers, so they read null until set and
	 * throw NullPointerException if unboxed before then.
	 */
	private Boolean manuallyStoked;
	private float minStokingRate;
	private float maxStokingRate;
	private float minStokingRateSteamUsage;
	private float maxStokingRateSteamUsage;
	private float minOperatingPressureForStoker;
	private float smokePerPoundOfFuel;
	private float maxSmokeRate;
	private Boolean testForBlowback;
}
