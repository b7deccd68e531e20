/*
 * Raw vertex buffer bytes kept alongside a separate size field.
 */
package ch.tkl.rw.types;

public class SerializedTerrainPatchVxBuffer {

    private int vxBufferSize;

    private byte[] data;

}
