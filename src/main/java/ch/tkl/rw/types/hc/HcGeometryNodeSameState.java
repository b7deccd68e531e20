package ch.tkl.rw.types.hc;

import java.util.ArrayList;
import java.util.List;

/**
 * Like HcGeometryNode, this implements HcSGNode, so it can be HcGeometry's root.
 */
public class HcGeometryNodeSameState implements HcSGNode {
   private List<Object> child = new ArrayList<>();
   private HcPrimitiveSetDescDx primitiveSetByDesc;
   private Object namedObject;
   private int occlusionHandle;
   private boolean perPassVariants;
   private boolean instanceVariants;
   private int primaryTransformID;
}
