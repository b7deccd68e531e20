/*
 * Holds a point light's state as a component: its radius and colour, plus flags for shadow
 * casting, saving, being on and following the day-night cycle.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.hc.HcColour;

public class PointLightComponent implements Component {
	private float radius;
	private HcColour colour;
	private boolean castShadow;
	private boolean saved;
	private boolean on;
	private boolean dayNightCycle;
}
