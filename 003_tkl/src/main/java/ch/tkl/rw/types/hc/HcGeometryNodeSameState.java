package ch.tkl.rw.types.hc;

/**
 * Child is an Object, so it can point back to HcGeometryNode even though that is not an HcSGNode.
 */
public class HcGeometryNodeSameState implements HcSGNode {

	private Object child; // HcGeometryNode
	private HcPrimitiveSetDescDx primitiveSetByDesc;
	private Object namedObject;
	private int occlusionHandle;
	private boolean perPassVariants;
	private boolean instanceVariants;
	private int primaryTransformID;
}
