/*
 * Regulator type and valve opening points; type holds eSinglePort or eTwinPort, or null until set.
 */
package ch.tkl.rw.types.enginesimulation;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@SuppressWarnings("unused")
public class SteamRegulatorBlueprint {

	public enum RegulatorType {
		eSinglePort,
		eTwinPort
	}

	private RegulatorType type;
	private float secondValveStartPos;
	private float pilotValveFullOpening;
	private float mainValveInitialOpening;
}
