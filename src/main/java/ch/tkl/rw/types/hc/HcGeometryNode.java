/*
 * Scene-graph node that holds child objects and one primitive-set description, and that can serve
 * as HcGeometry's root through HcSGNode.
 */
package ch.tkl.rw.types.hc;

import java.util.ArrayList;
import java.util.List;

public class HcGeometryNode implements HcSGNode {
   private List<Object> child = new ArrayList<>();
   private HcPrimitiveSetDescDx primitiveSetByDesc;
}
