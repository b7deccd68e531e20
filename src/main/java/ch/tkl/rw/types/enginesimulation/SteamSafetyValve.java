/*
 * Open and close pressures plus steam use for one boiler safety valve.
 */
package ch.tkl.rw.types.enginesimulation;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SteamSafetyValve {
	private float pressureForOpen;
	private float pressureForClose;
	private float steamUsage;
}
