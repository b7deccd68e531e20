package ch.tkl.rw.types;

/**
 * Order follows Direct3D 9 D3DDECLTYPE, so FLOAT1 is ordinal 0 and UNUSED is 17. Reordering shifts
 * every later ordinal.
 */
public enum _D3DDECLTYPE {
    D3DDECLTYPE_FLOAT1,     // 1 scalar component
    D3DDECLTYPE_FLOAT2,     // 2 scalar components
    D3DDECLTYPE_FLOAT3,     // 3 scalar components
    D3DDECLTYPE_FLOAT4,     // 4 scalar components
    D3DDECLTYPE_D3DCOLOR,   // packed DWORD colour
    D3DDECLTYPE_UBYTE4,     // 4 x uint8
    D3DDECLTYPE_SHORT2,     // 2 x int16
    D3DDECLTYPE_SHORT4,     // 4 x int16
    D3DDECLTYPE_UBYTE4N,    // 4 x uint8, normalized 0 to 1, 0 to 255
    D3DDECLTYPE_SHORT2N,    // 2 x int16, normalized -1.0 to 1.0, +/- 32767
    D3DDECLTYPE_SHORT4N,    // 4 x int16, normalized -1.0 to 1.0, +/- 32767
    D3DDECLTYPE_USHORT2N,   // 2 x uint16, normalized 0 to 1, 0 to 65535
    D3DDECLTYPE_USHORT4N,   // 4 x uint16, normalized 0 to 1, 0 to 65535
    /**
     * Three 10-bit fields fill 30 of the 32 bits.
     */
    D3DDECLTYPE_UDEC3,      // 10:10:10 unsigned
    D3DDECLTYPE_DEC3N,      // 10:10:10 signed, normalized
    D3DDECLTYPE_FLOAT16_2,  // 2 half precision floats
    D3DDECLTYPE_FLOAT16_4,  // 4 half precision floats
    D3DDECLTYPE_UNUSED,

}
