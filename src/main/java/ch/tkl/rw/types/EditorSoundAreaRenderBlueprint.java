package ch.tkl.rw.types;

/**
 * Adds only the radius of the sound area's editor visualisation.
 */
public class EditorSoundAreaRenderBlueprint extends EditorSceneryRenderBlueprint {

  /**
   * <div lang="en">radius used to visualise the sound area in the editor</div>
   */
  private float visualSoundRadius;

}
