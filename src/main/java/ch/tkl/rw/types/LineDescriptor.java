/*
 * Plain data pair of a float line width and an HcColour.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.hc.HcColour;

public class LineDescriptor {
	private float width;
	private HcColour colour;
}
