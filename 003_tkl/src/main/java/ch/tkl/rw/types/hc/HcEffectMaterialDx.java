package ch.tkl.rw.types.hc;

import ch.tkl.rw.types.Material;

import java.util.ArrayList;
import java.util.List;

/**
 * This material holds named float and vector parameters plus address mode and mip bias lists.
 */
public class HcEffectMaterialDx implements Material {
	
	private String shaderName;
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
	private boolean suppressShadows;
	private Object vertexType; // HcVertexTypeFVF or HcVertexTypeDeclarationDx ... does this file ever have more than one of these?!!
	private String frameAlphaMode;
	private Object passPlatformData;
	
	public static class FloatParam {
		
		private String name;
		private float value;
	}
	/**
	 * Name and value pairs sit in a list, so order is kept and duplicate names are allowed.
	 */
	private List< FloatParam > floatParam = new ArrayList<>();
	
	public static class VectorParam {
	
		private String name;
		private HcRVector4 value;
	}
	private List< VectorParam > vectorParam = new ArrayList<>();
	/**
	 * Here this is a plain String, whereas HcAnimatedMaterial uses HcAlphaTestType.
	 */
	private String alphaTestType;
	private int alphaRef;
	private boolean twoSided;
	private List< Float > mipLodBias = new ArrayList<>();
	private List< String > textureAddrModeU = new ArrayList<>();
	private List< String > textureAddrModeV = new ArrayList<>();
	private List< String > textureAddrModeW = new ArrayList<>();
	/**
	 * A boxed Integer stays null until assigned, so an absent border colour differs from 0.
	 */
	private Integer borderColour;
}
