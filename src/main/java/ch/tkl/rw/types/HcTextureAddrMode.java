/*
 * Lists texture addressing modes, wrap and clamp, followed by HC_TEXTUE_ADDR_MODE_DWORD.
 */
package ch.tkl.rw.types;

public enum HcTextureAddrMode {

    HC_TEXTURE_ADDR_MODE_WRAP,
    HC_TEXTURE_ADDR_MODE_CLAMP,
    HC_TEXTUE_ADDR_MODE_DWORD,
}
