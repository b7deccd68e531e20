package ch.tkl.rw.types;

/**
 * Runtime decal: width and length are the X and Z sizes of the covered area.
 */
public class DecalComponent implements Component {


  // .................................................
  // serialized fields
  // .................................................

  /**
   * <div lang="en">the width (X-axis size) of the area covered by the decal</div>
   */
  private float width;
  /**
   * <div lang="en">the length (Z-axis size) of the area covered by the decal</div>
   */
  private float length;
}
