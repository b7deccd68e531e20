/*
 * Describes a fixed network piece: whether it is track, road or scenery loft, which corner,
 * junction, turntable or traverser form it takes, and the sizes, bounding box, render and
 * component blueprints used to place it.
 */
package ch.tkl.rw.types;

public class FixedNetworkBlueprint extends EntityBlueprint {

    public enum NetworkType {

        eTrack, eRoad, eSceneryLoft
    };

    public enum ComponentType {

        eCorner, eT_Junction, eX_Roads, eTurntable, eTraverser
    }
    private BrowseableBlueprint.BrowseInformation browseInformation;
    private float editorGroundOffset;
    private String trafficManagerBpID;
    private SectionRenderBlueprint render;
    private NetworkType networkType;
    private ComponentType componentType;
    /**
     * Turntable and traverser counts and lengths sit beside the road junction size, and every one
     * of these fields is present whatever componentType holds.
     */
    private int numberOfTurntableConnections;
    private int numberOfTraverserTracks;
    private float roadJunctionSize;
    private float turntableOrTraverserTrackLength;
    private float traverserWidth;
    private S2DBoundingBox boundingBox;
    private PosOriBlueprint _posori;
    private AnimObjectRenderBlueprint _object;
    private FixedNetworkComponentBlueprint _fixedNetwork;
    private EntityContainerBlueprint containerComponent;

}
