/*
 * Entity blueprint for the edit camera, holding render, update and position/orientation component
 * blueprints.
 */
package ch.tkl.rw.types;

public class EditCameraBlueprint extends EntityBlueprint {
  private CameraRenderBlueprint renderComponent;
  private EditCameraUpdateBlueprint updateComponent;
  private PosOriBlueprint posOriComponent;

}
