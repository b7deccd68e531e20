/*
 * Render data for junction patterns: three guard values, eight limits and an integer mask.
 */
package ch.tkl.rw.types.network;

public class JunctionRenderDescriptor {
    private float guardLen,guardExt,guardOff;
    private float limitA,limitB,limitC,limitD,limitE,limitF,limitG,limitH;
    private int mask; /* TODO unused? */
}
