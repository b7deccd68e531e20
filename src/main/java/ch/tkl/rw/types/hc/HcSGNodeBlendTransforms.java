/*
 * Node wrapping one geometry node with a list of transform IDs.
 */
package ch.tkl.rw.types.hc;

import java.util.ArrayList;
import java.util.List;

public class HcSGNodeBlendTransforms implements HcSGNode {

	private HcGeometryNode child;
	private List< Integer > transformID = new ArrayList<>();
}
