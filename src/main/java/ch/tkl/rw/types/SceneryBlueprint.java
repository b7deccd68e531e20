/*
 * Entity blueprint for scenery. It adds browse information, render, position-orientation,
 * container and collision component blueprints, and an element field typed only as Object.
 */
package ch.tkl.rw.types;

public class SceneryBlueprint extends EntityBlueprint {

  private BrowseableBlueprint.BrowseInformation browseInformation;
  private SceneryRenderBlueprint    renderComponent;
  private PosOriBlueprint           posOriComponent;
  private EntityContainerBlueprint  containerComponent;
  private CollisionComponentBlueprint collisionComponent;
  private Object                    element;


}
