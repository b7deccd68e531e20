package ch.tkl.rw.types.hc;

import ch.tkl.rw.types.HcAlphaTestType;
import ch.tkl.rw.types.Material;

import java.util.ArrayList;
import java.util.List;

/**
 * This material carries texture animation and UV scrolling besides the usual colour and sampler
 * state.
 */
public class HcAnimatedMaterial implements Material {
	
	private String shaderName;
	private List< String > textureByName = new ArrayList<>();
	private String name;
	private String collisionSurface;
	private Object vertexType; // HcVertexTypeFVF or HcVertexTypeDeclarationDx ... does this file ever have more than one of these?!!
	private String frameAlphaMode;
	private Object passPlatformData;
	private float[] diffuseAsVec;
	private float[] ambientAsVec;
	private float[] emissiveAsVec;
	private float[] specularColourAsVec;
	private float specularPower;
	/**
	 * The address mode, filter and mip bias lists start empty, never null, and keep insertion
	 * order.
	 */
	private List< String > textureAddrModeU = new ArrayList<>();
	private List< String > textureAddrModeV = new ArrayList<>();
	private List< String > textureAddrModeW = new ArrayList<>();
	private List< String > magFilter = new ArrayList<>();
	private List< String > minFilter = new ArrayList<>();
	private List< String > mipFilter = new ArrayList<>();
	private List< Float > mipLodBias = new ArrayList<>();
	private HcAlphaTestType alphaTestType;
	private int alphaRef;
	/**
	 * Assigning false matches the Java default, so culling is off unless it is set.
	 */
	private boolean backFaceCulled = false;
	private float lightGlowFadeDistance;
	
	public static class UVControllerDesc {
	
		private int UVChannel;
		private float speedU;
		private float speedV;
	}
	/**
	 * This stays null until assigned, and so does textureAnimator.
	 */
	private UVControllerDesc UVController;
	
	public static class TextureAnimator {
	
		private int stageIndex;
		private float frameRate;
		/**
		 * Frame names start as an empty list; duplicates and order are kept.
		 */
		private List< String > frame = new ArrayList<>();
	}
	private TextureAnimator textureAnimator;
	
	/**
	 * As a primitive this reads false when absent.
	 */
	private boolean ZWriteEnabled;
}
