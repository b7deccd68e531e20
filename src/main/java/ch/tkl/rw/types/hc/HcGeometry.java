/*
 * Gathers what makes up one geometry: LOD controllers, materials, transform data, the scene-graph
 * root, bounds and vertex data. The root is typed as the HcSGNode interface, so HcGeometryNode or
 * HcGeometryNodeSameState can fill it.
 */
package ch.tkl.rw.types.hc;

import ch.tkl.rw.types.Material;

import java.util.ArrayList;
import java.util.List;

public class HcGeometry {
   private List<HcGeometryLODController> LODController = new ArrayList<>();
   private List<Material> material = new ArrayList<>();
   /**
    * The three transform lists are kept side by side, but nothing here ties their lengths or
    * indices together.
    */
   private List<HcRMatrix4x4> sourceLToPTransform = new ArrayList<>();
   private List<Integer> transformDependency = new ArrayList<>();
   private List<String> transformName = new ArrayList<>();
   private HcSGNode root;
   private Object collisionRoot;
   private boolean requiresScaledTransforms;
   /**
    * The bounds of the root are kept as two HcRVector4 corners.
    */
   private HcRVector4 rootMinExtents;
   private HcRVector4 rootMaxExtents;
   private HcGeometryVertexDataDx vertexData;
   private List<Object> namedObject = new ArrayList<>();
   private List<Object> occlusionRegionMin = new ArrayList<>();
   private List<Object> occlusionRegionMax = new ArrayList<>();
}
