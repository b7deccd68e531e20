/*
 * Describes an asset block sized by width and length, with a seed, density, up to two asset
 * blueprints, placement flags, a distribution and a list of offsets.
 */
package ch.tkl.rw.types;

import java.util.ArrayList;
import java.util.List;

public class AssetBlockComponent implements Component{

    /**
     * Ordinal follows declaration order, so UniformRandom is 0 and AngularRandom is 2.
     */
    public enum RndDistribution {
        UniformRandom,
        Random,
        AngularRandom
    }
    
    private float width;
    private float length;
    private int seed;
    private float density;
    private BlueprintLibrary.AbsoluteBlueprintID assetBP;
    private BlueprintLibrary.AbsoluteBlueprintID assetBP2;
    private boolean thiningLods;
    private boolean randomRotations;
    private float scaleVariance;
    private boolean castShadows;
    private RndDistribution distribution;
    private float ratio;
    /**
     * Starts as an empty list rather than null.
     */
    private List<AssetBlock.OffsetElement> offset = new ArrayList<>();
}
