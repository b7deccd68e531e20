/*
 * One segment spanning two points, each with its own normal and u value.
 */
package ch.tkl.rw.types.hc;

public class HcCrossSectionSegment {

	private HcRVector4 point0;
	private HcRVector4 point1;
	private HcRVector4 normal0;
	private HcRVector4 normal1;
	private float u0;
	private float u1;
}
