/*
 * Node holding material nodes as children, a sort point, its own transform ID, and a
 * single-child-transform flag with that child's ID.
 */
package ch.tkl.rw.types.hc;

import java.util.ArrayList;
import java.util.List;

public class HcSGNodeZSorter implements HcSGNode {

	private List< HcSGNodeMaterial > child = new ArrayList<>();
	private HcRVector4 sortPoint;
	private int transformID;
	private boolean singleChildTransform;
	private int childTransformID;
}
