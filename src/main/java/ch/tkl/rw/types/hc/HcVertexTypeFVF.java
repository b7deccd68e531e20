/*
 * Vertex layout given as a single integer FVF value.
 */
package ch.tkl.rw.types.hc;

public class HcVertexTypeFVF implements HcVertexType
{
	private int FVF;
}
