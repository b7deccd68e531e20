/*
 * One terrain patch: a base world offset, height extents, and vertex and index buffers, each
 * stored with a size.
 */
package ch.tkl.rw.types;

public class SerializedTerrainPatch {

    private FarVector2 baseWorldOffset;

    private float[] heightExtents;

    private int vxBufferSize;

    private int ixBufferSize;

    private SerializedTerrainPatchVxBuffer vxBuffer;

    private SerializedTerrainPatchIxBuffer ixBuffer;
}
