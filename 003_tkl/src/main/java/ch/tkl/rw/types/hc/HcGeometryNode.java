package ch.tkl.rw.types.hc;

/**
 * This class does not implement HcSGNode, so it cannot go into child lists typed HcSGNode.
 */
public class HcGeometryNode {

	private Object child; // HcGeometryNodeSameState
	private HcPrimitiveSetDescDx primitiveSetByDesc;
}
