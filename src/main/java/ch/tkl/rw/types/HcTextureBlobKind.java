/*
 * Lists texture blob kinds: an invalid kind, cube and volume.
 */
package ch.tkl.rw.types;

public enum HcTextureBlobKind {

    HC_TEXTURE_BLOB_INVALID_KIND,
    HC_TEXTURE_BLOB_CUBE,
    HC_TEXTURE_BLOB_VOLUME,
}
