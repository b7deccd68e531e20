/*
 * Node pairing one material with a list of child nodes, which starts empty.
 */
package ch.tkl.rw.types.hc;

import ch.tkl.rw.types.Material;

import java.util.ArrayList;
import java.util.List;

public class HcSGNodeMaterial implements HcSGNode {

	private List< HcSGNode > child = new ArrayList<>(); // HcGeometryNode
	private Material material;
}
