/*
 * Water component holding width, length, a global flag, a colour and murk depth.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.hc.HcColour;

public class WaterComponent implements Component {
	
	private float width;
	private float length;
	private boolean global;
	private HcColour colour;
	private float murkDepth;

}
