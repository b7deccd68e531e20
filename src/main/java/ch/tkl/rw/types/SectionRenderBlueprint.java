package ch.tkl.rw.types;

/**
 * Start geometry goes at the beginning of the section and end geometry at the end, with middle
 * geometry repeated every populationFrequency units between them. With a spacing of 5, consecutive
 * populations sit 5 units apart. The Boolean fields are nullable and read null when unset, not
 * false, while the float offsets default to 0. A null specialCurve leaves the curve axes to the
 * default generation.
 */
public class SectionRenderBlueprint implements Blueprint {


    /**
     * An external reference to a mesh shape to be used as a cross section.
     */
    private String crossSectionID;


    /**
     * An external reference to to a mesh shape can be used as the caps for a
     * cross section.
     */
    private String crossSectionCapID;


    /**
     * The width of the cross section.
     */
    private float crossSectionWidth;

    /**
     * The height of the cross section.
     */
    private float crossSectionHeight;

    /**
     * Catenarys.
     */
    private String catenaryID;

    /**
     * Scenery to append to the bottom of the section.
     */
    private BlueprintLibrary.AbsoluteBlueprintID startGeometryBPID;

    /**
     * Scenery to use repeatedly to populate the section.
     */
    private BlueprintLibrary.AbsoluteBlueprintID middleGeometryBPID;

    /**
     * Scenery to append to the end of the section.
     */
    private BlueprintLibrary.AbsoluteBlueprintID endGeometryBPID;

    /**
     * True when the end geometry should be flipped round 180 degrees to orient
     * in the same direction as the rest of the section. Only applies to end
     * geometry.
     */
    private Boolean rotateEndGeometry;


    /**
     * The distance between section populations. The start geometry will appear
     * at the start of the section, the end geometry at the end.
     */
    private float populationFrequency;


    /**
     * Whether the width of the profile should match
     * <code>crossSectionWidth</code>.
     */
    private Boolean profileMatchesPopulation;


    /**
     * The offset for the leftmost edge of the cross section.
     */
    private float leftOffset;


    /**
     * The offset for the rightmost edge of the cross section.
     */
    private float rightOffset;

    /**
     * Whether to shave off the point at the end of the cross section between
     * different section types instead of clipping.
     */
    private Boolean capIfSectionTypeChange;


    /**
     * The offset pre- or post-snap.
     */
    private float startBufferOffset;

    /**
     * The offset pre- or post-snap.
     */
    private float endBufferOffset;


    /**
     * True when the rendering block should be disabled in game.
     */
    private Boolean editorOnly;

    /**
     * When non-null, define how to generate the axes of the curve. Useful for
     * crossovers and other special curve geometry that requires perpendicular
     * axes.
     */
    private CurveType specialCurve;

}
