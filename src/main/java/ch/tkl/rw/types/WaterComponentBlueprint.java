/*
 * Plain data holder for water settings: pickability, reflections, colour and murk depth.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.hc.HcColour;

public class WaterComponentBlueprint {

    private Boolean pickable;
    private Boolean reflections;
    private HcColour colour;
    private float murkDepth;
}
