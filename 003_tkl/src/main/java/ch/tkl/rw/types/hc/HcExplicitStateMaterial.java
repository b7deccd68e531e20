package ch.tkl.rw.types.hc;

import ch.tkl.rw.types.Material;

import java.util.ArrayList;
import java.util.List;

/**
 * Each colour is held twice, as HcColour and as a float array, and nothing here keeps the two in
 * step.
 */
public class HcExplicitStateMaterial implements Material
{
	private String shaderName; // HcEffect or GuiRectMeshShader(?)
	private List< String > textureByName = new ArrayList<>();
	private String name;
	private String collisionSurface;
	private boolean visible;
	private boolean collidable;
	private boolean suppressFog;
	private boolean hasCustomMaxVisibleDistance;
	private boolean suppressClip;
	private int ZBias;
	private float customMaxVisibleDistance;
	private Object vertexType; // HcVertexTypeFVF or HcVertexTypeDeclarationDx ... does this file ever have more than one of these?!!
	private String frameAlphaMode;
	private Object passPlatformData; // HcFrameBufferPlatformDataDx(?) only managed
	private HcColour diffuse;
	private float[] diffuseAsVec;
	private HcColour ambient;
	private float[] ambientAsVec;
	private HcColour emissive;
	private float[] emissiveAsVec;
	private HcColour specularColour;
	private float[] specularColourAsVec;
	private float specularPower;
	/**
	 * The sampler lists start empty, never null.
	 */
	private List< String > textureAddrModeU = new ArrayList<>();
	private List< String > textureAddrModeV = new ArrayList<>();
	private List< String > textureAddrModeW = new ArrayList<>();
	private List< String > magFilter = new ArrayList<>();
	private List< String > minFilter = new ArrayList<>();
	private List< String > mipFilter = new ArrayList<>();
	private List< Float > mipLodBias = new ArrayList<>();
	private boolean ZWriteEnabled;
	private String ZTestType;
	private String alphaTestType;
	private int alphaRef;
	/**
	 * As primitives, this and ZWriteEnabled read false when absent.
	 */
	private boolean backFaceCulled;
	
	private float lightGlowFadeDistance;
	private boolean suppressShadows;
}
