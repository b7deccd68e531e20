/*
 * Describes precipitation drawing as a view-space rectangle set by bottom-left and top-right
 * offsets, with matching UV corners, alpha at top and bottom, a streak multiplier and a texture
 * ID.
 */
package ch.tkl.rw.types;

public class PrecipitationDescription {
	private RVector2 bottomLeftViewSpaceOffset;
	private RVector2 topRightViewSpaceOffset;
	private RVector2 bottomLeftUV;
	private RVector2 topRightUV;
	private int alphaTop;
	private int alphaBottom;
	private float particleStreakMultiplier;
	private String textureID;
}
