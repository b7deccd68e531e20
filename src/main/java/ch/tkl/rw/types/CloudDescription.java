/*
 * Four float settings for cloud layer alphas and colour darkening, each defaulting to zero.
 */
package ch.tkl.rw.types;

public class CloudDescription {
    private float wispyLayerAlpha;
    private float thickCloudLayerAlpha;
    private float stormLayerAlpha;
    private float colourDarkeningIntensity;
}
