/*
 * Heating flag plus pressure, supply and burn rates, held by SteamSubSystemBlueprint.
 */
package ch.tkl.rw.types.enginesimulation;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SteamHeatingBlueprint {

	private Boolean present;
	private float maxPressure;
	private float maxSupplyRate;
	private float fuelBurnRate;
}
