/*
 * Entity blueprint for an editor shape, holding render and position/orientation component
 * blueprints.
 */
package ch.tkl.rw.types;

public class EditorShapeBlueprint extends EntityBlueprint {
  private EditorSceneryRenderBlueprint renderComponent;
  private PosOriBlueprint posOriComponent;
}
