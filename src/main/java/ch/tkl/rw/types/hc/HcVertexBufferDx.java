/*
 * Raw vertex bytes with their vertex count, vertex type and owning geometry.
 */
package ch.tkl.rw.types.hc;

public class HcVertexBufferDx
{
	private int numVertices;
	private HcVertexType vertexType;
	private HcGeometry owner;
	private byte[] data;
}
