/*
 * Node holding child nodes, an LOD controller of float values, a transform ID and a point.
 */
package ch.tkl.rw.types.hc;

import java.util.ArrayList;
import java.util.List;

public class HcSGNodeLODSelector implements HcSGNode {
	
	private List< HcSGNode > child = new ArrayList<>(); // HcGeometryNodeSameState
	private HcGeometryLODController LODController;
	private int transformID;
	private HcRVector4 point;
}
