package ch.tkl.rw.types;

/**
 * Ordinal order: eShadowType_None is 0 and eShadowType_Blobby is 1.
 */
public enum ShadowType {
    /**
     * DOES NOT ALLOW SHADOWS TO BE CAST ONTO IT. DOES NOT RECEIVE CAST SHADOWS
     */
    eShadowType_None,
    /**
     * RECEIVES CAST SHADOWS
     */
    eShadowType_Blobby
}
