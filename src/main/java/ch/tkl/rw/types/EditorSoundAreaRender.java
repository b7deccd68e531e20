package ch.tkl.rw.types;

/**
 * Render settings of an editor sound area. The palette indices are signed bytes, so values over
 * 127 read as negative.
 */
public class EditorSoundAreaRender implements Component {
  
  /**
   * <div lang="en">which visibility band to render in</div>
   */
  private int detailLevel;
  /**
   * <div lang="en">if true this object isn't localised in the level</div>
   */
  private boolean global;
  /**
   * <div lang="en">whether this object should be saved out when the level is</div>
   */
  private boolean saved;
  /**
   * <div lang="en">palette selections 0,1,2 for multi-palette textures</div>
   */
  private byte palette0Index;
  private byte palette1Index;
  private byte palette2Index;

}
