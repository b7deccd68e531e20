/*
 * Display modes; the last constant's ordinal, 5, equals the number of modes before it.
 */
package ch.tkl.rw.types.hc;

public class HcDrawStatistics {

	public enum DisplayMode {
	
		DISPLAY_NORMAL,
		DISPLAY_STRIPS,
		DISPLAY_NODES,
		DISPLAY_ROOMS,
		DISPLAY_MATERIALS,
		
		NUM_DISPLAY_MODES;
	}
}
