/*
 * Steam-driven air and vacuum supply: inherits the air-system settings and adds two ejectors, a
 * vacuum pump and the compressor's steam use.
 */
package ch.tkl.rw.types.enginesimulation;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@SuppressWarnings("unused")
public class SteamCompressorEjectorBlueprint extends BrakeBaseAirSystemBlueprint {

	@Setter
	@Getter
	public static class SteamEjector {
		private Boolean present;
		private float vacuumCreationRate;
		private float minBoilerPressureForMaxVacuum;
		private float boilerPressureForZeroVacuum;
		private float steamUsageRate;
	}

	@Setter
	@Getter
	public static class SteamVacuumPump {
		private Boolean present;
		private float speedOfMaxEffect;
		private float power;
	}

	/**
	 * smallEjector and largeEjector share the SteamEjector type and stay null until set.
	 */
	private SteamEjector smallEjector;
	private SteamEjector largeEjector;
	private SteamVacuumPump vacuumPump;
	private float compressorSteamUsageRate;
}
