/*
 * Spot light settings like the runtime component, without its saved and on flags, plus animTexture
 * and projectedTexture names.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.hc.HcColour;

public class SpotLightComponentBlueprint {


    private float radius;

    private float phi;


    private float theta;


    private HcColour colour;


    private boolean castShadow;


    private boolean dayNightCycle;

    private String animTexture;

    private String projectedTexture;
}
