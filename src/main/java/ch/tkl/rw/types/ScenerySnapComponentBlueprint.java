package ch.tkl.rw.types;

import ch.tkl.rw.types.hc.HcColour;
import ch.tkl.rw.types.hc.HcRVector4;
import ch.tkl.rw.types.kscenerysnapcomponent.SnapType;

/**
 * A component that configures an Entity that can snap with other entities.
 *
 * NOTE: this affects Entities in the Entity database so ensure the is a unique
 * Entity for each snap point.
 *
 */
public class ScenerySnapComponentBlueprint {

    /**
     * The radius in world units surrounding the snap point that must contain
     * another snap point of the opposite snap type for a snap to be possible.
     */
    private float snapRadius;

    /**
     * A snap needs another point of the opposite type within snapRadius, and it occurs at
     * snapZoneOffset rather than the Entity's centre. Points farther from the camera than
     * maxDistanceFromCamera are not considered.
     */
    private SnapType snapType;

    /**
     * The offset from the centre of the Entity that snap actually occurs on. On
     * the component are two values, a 3d position vector and an orientation in
     * quaternion form.
     */
    private HcRVector4 snapZoneOffset;

    /**
     * The default colour of the snap point
     */
    private HcColour defaultColour;

    /**
     * The colour of the snap point when highlighted
     */
    private HcColour highlightColour;

    /**
     * The colour of the snap point when highlighted as the source for a paste
     */
    private HcColour selectedAsSourceColour;

    /**
     * The maximum distance the camera can be from the snap point to be
     * considered for snapping.
     */
    private float maxDistanceFromCamera;

}
