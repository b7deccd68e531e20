/*
 * Animated scenery blueprint for a driver, adding browse information, render, position/orientation
 * and entity container component blueprints.
 */
package ch.tkl.rw.types;

public class DriverBlueprint extends AnimSceneryBlueprint {
  
  private BrowseableBlueprint.BrowseInformation browseInformation;
  private AnimSceneryRenderBlueprint renderComponent;
  private PosOriBlueprint posOriComponent;
  private EntityContainerBlueprint containerComponent;

}
