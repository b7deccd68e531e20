/*
 * Configures a headlight's flare: flare and lens flare texture IDs, flare sizes and start sizes, a
 * texture count, fade start and end distances, intensity, extrusion offset and a list of lens
 * flares.
 */
package ch.tkl.rw.types;

import java.util.ArrayList;
import java.util.List;

public class HeadLightFlareComponentBlueprint {

    /**
     * Each LensFlare picks an image by index and gives x and y scales and an offset.
     */
    public static class LensFlare {

        private int imageIndex;
        private float lensScaleX;
        private float lensScaleY;
        private float lensOffset;
    }
    private String flareTextureID;
    private float flareSizeX;
    private float flareSizeY;
    private float flareStartSizeX;
    private float flareStartSizeY;
    private String lensFlareTextureID;
    private int numFlareTextures;
    private float fadeStartDistance;
    private float fadeEndDistance;
    private float lensFlareIntensity;
    private float extrusionOffset;
    /**
     * Starts empty, so it is non-null right after construction.
     */
    private List<LensFlare> lensFlare = new ArrayList<>();

}
