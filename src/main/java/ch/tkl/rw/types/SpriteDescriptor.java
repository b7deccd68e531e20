/*
 * Sprite sizing: pixel size bounds, scales at those bounds and at alpha in and out, a text offset,
 * and two texture IDs.
 */
package ch.tkl.rw.types;

public class SpriteDescriptor {
    private float maxPxSize;

    private float minPxSize;

    private float scaleAtMaxSize;

    private float scaleAtMinSize;

    private float scaleAtAlphaedIn;

    private float scaleAtAlphaedOut;

    private RVector2 textOffset;

    private String textureIDUnhighlighted;

    private String textureIDHighlighted;
}
