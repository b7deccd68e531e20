/*
 * Track drawing descriptor holding minimum and maximum pixel sizes, the scale at each, and a
 * colour.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.hc.HcColour;

public class TrackDescriptor {
	
	private float maxPxSize;
	private float minPxSize;
	private float scaleAtMaxSize;
	private float scaleAtMinSize;
	private HcColour colour;

}
