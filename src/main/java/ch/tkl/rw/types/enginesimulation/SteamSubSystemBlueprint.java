/*
 * Concrete steam subsystem that adds injectors, tractive tables and steam usage scalers to the
 * locomotive basics. It also holds one blueprint each for the firebox, boiler, cylinders, blower,
 * regulator, generator, compressor-ejector and heating.
 */
package ch.tkl.rw.types.enginesimulation;

import ch.tkl.rw.types.CSVContainer;
import lombok.Getter;
import lombok.Setter;

import java.util.ArrayList;
import java.util.List;

@Setter
@Getter
@SuppressWarnings("unused")
public class SteamSubSystemBlueprint extends LocoBaseSubSystemBlueprint {

	private List<SteamInjectorBlueprint> injector = new ArrayList<>();
	private Boolean tenderRequired;
	private CSVContainer tractiveEffortVsCutoff;
	private CSVContainer tractiveEffortLinearVsSpeed;
	private float cutoffSteamUsageScaler;
	private float speedSteamUsageScaler;
	private float totalSteamUsageScaler;
	private float basicSteamUsage;
	/**
	 * These component references are null until set, while the injector list starts empty.
	 */
	private SteamFireboxBlueprint firebox;
	private SteamBoilerBlueprint boiler;
	private SteamCylinderBlueprint cylinders;
	private SteamBlowerBlueprint blower;
	private SteamRegulatorBlueprint regulator;
	private SteamGeneratorBlueprint generator;
	private SteamCompressorEjectorBlueprint compressorEjector;
	private SteamHeatingBlueprint steamHeating;
}
