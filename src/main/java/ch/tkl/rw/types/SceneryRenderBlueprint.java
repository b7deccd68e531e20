/*
 * Holds the render settings of a scenery blueprint in protected fields, which subclasses and the
 * rest of the package can read directly, and adds no methods of its own. The three lists start
 * empty rather than null, so entries can be appended without a null check. Single references such
 * as projectedLight, detailLevelGenerationRange and scriptComponent stay null until set. The
 * nested types group related values: view choices, heat haze areas, projected lights, a detail
 * level range and text placed on a texture.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.hc.HcRMatrix4x4;

import java.util.ArrayList;
import java.util.List;

public class SceneryRenderBlueprint implements RenderBlueprint {

    protected BlueprintLibrary.AbsoluteBlueprintID primaryNamedTextureSet;

    protected BlueprintLibrary.AbsoluteBlueprintID secondaryNamedTextureSet;

    protected String geometryID;

    protected String collisionGeometryID;

    protected Boolean pickable;

    protected Boolean castsShadows;

    protected ShadowType shadowType;

    protected ViewType viewType;



    /**
     * Boolean wrapper, as for pickable and castsShadows, so null stays distinct from false here.
     */
    protected Boolean palettised;

    /**
     * Unset palette indices read as zero, because they are primitive ints.
     */
    protected int palette0Index;


    protected int palette1Index;


    protected int palette2Index;



    protected List<HeatHaze> heatHaze = new ArrayList<>();



    protected List<TexText> texText = new ArrayList<>();



    protected List<ProjectedLight> projectedLightElement = new ArrayList<>();


    /**
     * Independent of the projectedLightElement list; nothing here ties the two together.
     */
    protected ProjectedLight projectedLight;


    protected boolean instancable;


    protected DetailLevelGenerationRange detailLevelGenerationRange;


    protected ScriptComponentBlueprint scriptComponent;

    public enum ViewType {
        ExternalView,
        InternalView,
        AllViews

    }

    public static class HeatHaze {


        private HcRMatrix4x4 matrix;


        private float width;
        private float length;

    }

    public static class ProjectedLight {


        private String textureID;


        private HcRMatrix4x4 matrix;


        private float FOV;


        private ProjectedLightType type;
    }

    public static class DetailLevelGenerationRange {

        private int highestLevel_1isHighest;

        private int lowestLevel_10isLowest;


    }

    public static class TexText {
        private String textureID;
        private String texTextID;
        private int fontID;
        private RVector2 position;
        private RVector3 colour;

    }

}
