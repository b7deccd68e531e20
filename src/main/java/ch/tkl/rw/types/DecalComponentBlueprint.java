package ch.tkl.rw.types;

/**
 * pickable is a Boolean object and can be null. width and length are primitives and default to 0.
 */
public class DecalComponentBlueprint {
  
  // .................................................
  // serialized fields
  // .................................................
  /**
   * <div lang="en">whether the decal should be picked up by the mouse pointer</div>
   */
  private Boolean pickable;
  /**
   * <div lang="en">specifies the width (X-axis size) of the area covered by the decal</div>
   */
  private float width;
  /**
   * <div lang="en">specifies the length (Z-axis size) of the area covered by the decal</div>
   */
  private float length;
  /**
   * <div lang="de">die ID der Blueprint-Textur</div>
   * <div lang="en">the ID of the texture Blueprint</div>
   */
  private java.lang.String textureID;

}
