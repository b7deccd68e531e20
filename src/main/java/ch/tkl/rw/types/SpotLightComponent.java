/*
 * Runtime spot light: radius, phi, theta, colour, and flags for shadow casting, saving, on state
 * and day-night cycle.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.hc.HcColour;

public class SpotLightComponent implements Component {

    private float radius;

    private float phi;

    private float theta;

    private HcColour colour;

    private boolean castShadow;

    private boolean saved;

    private boolean on;

    private boolean dayNightCycle;
}
