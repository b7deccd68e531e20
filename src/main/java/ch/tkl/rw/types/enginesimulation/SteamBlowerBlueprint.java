/*
 * Blower exponents, steam usage and blast share, held by SteamSubSystemBlueprint; unset values
 * read 0.
 */
package ch.tkl.rw.types.enginesimulation;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@SuppressWarnings("unused")
public class SteamBlowerBlueprint {

	private float effectExponent;
	private float efficiencyExponent;
	private float maxSteamUsageRate;
	private float proportionOfBlastEffect;
}
