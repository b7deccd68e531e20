package ch.tkl.rw.types.hc;

import ch.tkl.rw.types.Material;

import java.util.ArrayList;
import java.util.List;

/**
 * This is the top-level holder for materials, transforms, the scene graph root and vertex and
 * index data.
 */
public class HcGeometry
{
	private List< HcGeometryLODController > LODController = new ArrayList<>();
	private List< Material > material = new ArrayList<>(); // HcAnimatedMaterial, HcEffectMaterialDx, HcExplicitStateMaterial, HcLightMaterialDx
	private HcRMatrix4x4 sourceLToPTransform;
	/**
	 * These IDs are separate from transformName, and nothing here ties the two lengths together.
	 */
	private List< Integer > transformDependency = new ArrayList<>();
	private List< String > transformName = new ArrayList<>();
	private HcSGNode root; // HcSGBoundingSphere, HcSGNodeBlendTransforms, HcSGNodeLODSelector, HcSGNodeMaterial, HcSGNodeZSorter OR HcGeometryNode, HcGeometryNodeMaterial, HcGeometryNodeSameState, HcGeometryNodeSameStateSkinned
	private Object collisionRoot; // HcCollisionCompound
	private boolean requiresScaledTransforms; // bool
	private HcRVector4 rootMinExtents;
	private HcRVector4 rootMaxExtents;
	private HcGeometryVertexDataDx vertexData;
	/**
	 * Fields typed Object accept any value, so only the trailing comments name the expected types.
	 */
	private Object namedObject;
	private Object occlusionRegionMin; // opt HcVector3
	private Object occlusionRegionMax; // opt HcVector3
}
