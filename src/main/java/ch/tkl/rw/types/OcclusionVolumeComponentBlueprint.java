/*
 * Blueprint counterpart of OcclusionVolumeComponent; its four Boolean flags are boxed, so each may
 * be null as well as true or false.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.hc.HcColour;

public class OcclusionVolumeComponentBlueprint {
    private Boolean blocksPrecipitation;
    private Boolean lightOcclusionEnabled;
    private HcColour colour;
    private float fadeWidthPercent;
    private float fadeHeightPercent;
    private float fadeLengthPercent;
    private Boolean ignoreForwardShaded;
}
