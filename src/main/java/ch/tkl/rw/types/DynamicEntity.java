/*
 * Entity made of a component list, which starts empty, plus blueprint and reskin blueprint IDs, a
 * name and a GUID.
 */
package ch.tkl.rw.types;

import java.util.ArrayList;
import java.util.List;

public class DynamicEntity implements Entity {
  
  private List<Component> component = new ArrayList<>();
  private BlueprintLibrary.AbsoluteBlueprintID blueprintID;
  private BlueprintLibrary.AbsoluteBlueprintID reskinBlueprintID;
  private String name;
  /**
   * <div lang="en">unique id of the entity</div>
   */
  private GUID entityID;

}
