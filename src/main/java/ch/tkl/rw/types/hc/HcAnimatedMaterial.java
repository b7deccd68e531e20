/*
 * Material variant that keeps texture sampling settings, colour vectors, alpha testing and
 * animation data as private fields, with no methods of its own. Because it implements Material, it
 * can sit in the material list of HcGeometry next to the other material classes. The two nested
 * classes carry the animation parts: one scrolling UV setup and any number of per-stage frame
 * animators.
 */
package ch.tkl.rw.types.hc;

import ch.tkl.rw.types.HcAlphaTestType;
import ch.tkl.rw.types.Material;

import java.util.ArrayList;
import java.util.List;

public class HcAnimatedMaterial implements Material {
   private String shaderName;
   /**
    * Every list field starts as an empty ArrayList, so code that reads a fresh instance gets an
    * empty list rather than null.
    */
   private List<String> textureByName = new ArrayList<>();
   private String name;
   private String collisionSurface;
   private List<Object> vertexType = new ArrayList<>();
   private String frameAlphaMode;
   private List<Object> passPlatformData = new ArrayList<>();
   private float[] diffuseAsVec;
   private float[] ambientAsVec;
   private float[] emissiveAsVec;
   private float[] specularColourAsVec;
   private float specularPower;
   private List<String> textureAddrModeU = new ArrayList<>();
   private List<String> textureAddrModeV = new ArrayList<>();
   private List<String> textureAddrModeW = new ArrayList<>();
   private List<String> magFilter = new ArrayList<>();
   private List<String> minFilter = new ArrayList<>();
   private List<String> mipFilter = new ArrayList<>();
   private List<Float> mipLodBias = new ArrayList<>();
   private HcAlphaTestType alphaTestType;
   private int alphaRef;
   /**
    * The explicit false only restates Java's default for a boolean field.
    */
   private boolean backFaceCulled = false;
   private float lightGlowFadeDistance;
   /**
    * Unlike the list fields, this field has no initial value, so it stays null until something
    * assigns it.
    */
   private UVControllerDesc UVController;
   private List<TextureAnimator> textureAnimator = new ArrayList<>();
   private boolean ZWriteEnabled;

   public static class UVControllerDesc {
      private int UVChannel;
      private float speedU;
      private float speedV;
   }

   /**
    * Ties an ordered list of frame names to a stage index and a playback rate.
    */
   public static class TextureAnimator {
      private int stageIndex;
      private float frameRate;
      private List<String> frame = new ArrayList<>();
   }
}
