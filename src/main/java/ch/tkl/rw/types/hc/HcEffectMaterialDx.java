/*
 * Material variant that keeps texture names, visibility and collision flags, and sampling
 * settings, plus named float and vector parameters that are held in two nested name–value classes.
 * It implements Material, so HcGeometry can list it among its materials.
 */
package ch.tkl.rw.types.hc;

import ch.tkl.rw.types.Material;

import java.util.ArrayList;
import java.util.List;

public class HcEffectMaterialDx implements Material {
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
   private boolean suppressShadows;
   /**
    * This is a single Object here, while HcAnimatedMaterial keeps a list of them.
    */
   private Object vertexType;
   private String frameAlphaMode;
   private List<Object> passPlatformData = new ArrayList<>();
   /**
    * Each entry pairs a name with a value, and duplicate names are not prevented.
    */
   private List<FloatParam> floatParam = new ArrayList<>();
   private List<VectorParam> vectorParam = new ArrayList<>();
   /**
    * Here alpha-test mode is a plain String, while HcAnimatedMaterial types it as HcAlphaTestType.
    */
   private String alphaTestType;
   private int alphaRef;
   private boolean twoSided;
   private List<Float> mipLodBias = new ArrayList<>();
   private List<String> textureAddrModeU = new ArrayList<>();
   private List<String> textureAddrModeV = new ArrayList<>();
   private List<String> textureAddrModeW = new ArrayList<>();
   private List<Integer> borderColour = new ArrayList<>();
   private boolean forcePreDPP;

   public static class FloatParam {
      private String name;
      private float value;
   }

   public static class VectorParam {
      private String name;
      private HcRVector4 value;
   }
}
