/*
 * Holds a colour as four float components and turns them into an AWT Color.
 */
package ch.tkl.rw.types.hc;

import java.awt.Color;

public class HcColour {
	
	private float red;
	private float green;
	private float blue;
	private float alpha;
	
	public Color getColor() {
		// The float Color constructor throws IllegalArgumentException if any component is outside
		// 0 to 1.
		return new Color(red, green, blue, alpha);
	}
}
