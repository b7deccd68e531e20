/*
 * Decal material settings: diffuse and normals texture IDs, specular and reflection values, and an
 * optional colour modifier.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.hc.HcColour;

public class ScreenSpaceDecalMaterialBlueprint implements Blueprint {
    private String diffuseTextureID;

    private String normalsTextureID;

    private Boolean specularReflectionOverride;

    private float specularIntensity;

    private float specularExponent;

    private float reflectionIntensity;

    /**
     * Boolean wrappers may be null, while the float fields read zero when unset.
     */
    private Boolean colourModifierEnabled;

    private HcColour colourModifier;
}
