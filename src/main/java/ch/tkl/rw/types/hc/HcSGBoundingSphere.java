/*
 * Scene graph node holding child nodes, a sphere centre and radius, and a transform ID.
 */
package ch.tkl.rw.types.hc;

import java.util.ArrayList;
import java.util.List;

public class HcSGBoundingSphere implements HcSGNode {
	private List< HcSGNode > child = new ArrayList<>();
	private HcRVector4 centre;
	private float radius;
	private int transformID;
}
