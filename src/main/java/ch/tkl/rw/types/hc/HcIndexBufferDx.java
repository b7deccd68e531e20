/*
 * Raw index bytes with their index count, bytes per index and owning geometry.
 */
package ch.tkl.rw.types.hc;

public class HcIndexBufferDx {

	private int numIndices;
	private byte bytesPerIndex;
	private HcGeometry owner; // XmlPlsScopedPointer<HcGeometry> > (weak)
	private byte[] data;
}
