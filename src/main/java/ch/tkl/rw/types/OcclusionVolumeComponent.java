/*
 * Component with three fade percentages, a colour and a primitive saved flag that defaults to
 * false.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.hc.HcColour;

public class OcclusionVolumeComponent implements Component {
    private float fadeWidthPercent;
    private float fadeHeightPercent;
    private float fadeLengthPercent;
    private HcColour colour;
    private boolean saved;
}
