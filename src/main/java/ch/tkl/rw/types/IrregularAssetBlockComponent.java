/*
 * Describes an asset block sized by radius, centre and area, with point, triangulation and
 * per-triangle area lists next to the seed, density, blueprint and offset fields.
 */
package ch.tkl.rw.types;

import java.util.ArrayList;
import java.util.List;

public class IrregularAssetBlockComponent implements Component{
    /**
     * A separate enum from AssetBlockComponent.RndDistribution; both have a Random constant, but
     * the two types are not interchangeable.
     */
    public enum RndDistribution {
        Stratified,
        Random
    }

    private float radius;
    /**
     * Has no initialiser, so centre stays null until it is assigned, unlike the lists below.
     */
    private float[] centre;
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
    private float area;
    private List<Object> point = new ArrayList<>();
    private List<Integer> triangulation = new ArrayList<>();
    private List<Float> triangleArea = new ArrayList<>();
    private List<AssetBlock.OffsetElement> offset = new ArrayList<>();

    
}
