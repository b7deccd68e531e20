/*
 * Material variant that spells out its render state in fields: colours, the sampling settings for
 * each address axis and filter, depth and alpha testing, culling, and the fog, clip and shadow
 * flags. It implements Material, so HcGeometry can list it among its materials.
 */
package ch.tkl.rw.types.hc;

import ch.tkl.rw.types.Material;

import java.util.ArrayList;
import java.util.List;

public class HcExplicitStateMaterial implements Material {
   private String shaderName;
   private List<String> textureByName = new ArrayList<>();
   private String name;
   private String collisionSurface;
   private boolean visible;
   private boolean collidable;
   private boolean suppressFog;
   private boolean hasCustomMaxVisibleDistance;
   private boolean suppressClip;
   private int ZBias;
   private float customMaxVisibleDistance;
   private Object vertexType;
   private String frameAlphaMode;
   private List<Object> passPlatformData = new ArrayList<>();
   /**
    * Each colour appears twice, once as an HcColour and once as a float array, and the class has
    * no code that keeps the two forms in step.
    */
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
    * These sampling lists are separate and parallel, and nothing here checks that their lengths
    * match.
    */
   private List<String> textureAddrModeU = new ArrayList<>();
   private List<String> textureAddrModeV = new ArrayList<>();
   private List<String> textureAddrModeW = new ArrayList<>();
   private List<String> magFilter = new ArrayList<>();
   private List<String> minFilter = new ArrayList<>();
   private List<String> mipFilter = new ArrayList<>();
   private List<Float> mipLodBias = new ArrayList<>();
   private boolean ZWriteEnabled;
   private String ZTestType;
   private String alphaTestType;
   private int alphaRef;
   private boolean backFaceCulled;
   private float lightGlowFadeDistance;
   private boolean suppressShadows;
}
