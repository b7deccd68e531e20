/*
 * Raw index buffer bytes kept alongside a separate size field.
 */
package ch.tkl.rw.types;

public class SerializedTerrainPatchIxBuffer {

    private int ixBufferSize;

    private byte[] data;

}
