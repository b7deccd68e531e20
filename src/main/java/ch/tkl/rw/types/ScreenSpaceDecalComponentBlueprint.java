/*
 * Decal settings: a UV rectangle given by two corners, a projection fade multiplier and a material
 * blueprint reference.
 */
package ch.tkl.rw.types;

public class ScreenSpaceDecalComponentBlueprint {
    private RVector2 UVTopLeft;

    private RVector2 UVBottomRight;

    private float projectionFadeMultiplier;

    private BlueprintLibrary.AbsoluteBlueprintID materialBlueprint;
}
