/*
 * Entity blueprint for an editor stopping point, holding browse information, position/orientation,
 * render and stopping-point component blueprints.
 */
package ch.tkl.rw.types;

public class EditorStoppingPointBlueprint extends EntityBlueprint {
  private BrowseableBlueprint.BrowseInformation browseInformation;
  private PosOriBlueprint posOriComponent;
  private EditorSceneryRenderBlueprint renderComponent;
  private StoppingPointComponentBlueprint stoppingPointComponent;
}
