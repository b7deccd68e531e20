/*
 * Scene graph node with child nodes, one primitive set description and a list of transform IDs.
 */
package ch.tkl.rw.types.hc;

import java.util.ArrayList;
import java.util.List;

public class HcGeometryNodeSameStateSkinned implements HcSGNode {

	private List< HcSGNode > child = new ArrayList<>(); // HcSGNodeZSorter
	private HcPrimitiveSetDescDx primitiveSetByDesc;
	private List< Integer > transformID = new ArrayList<>();
}
