/*
 * Entity blueprint for a derailment camera, holding its render, update, position/orientation and
 * script component blueprints.
 */
package ch.tkl.rw.types;

public class DerailmentCameraBlueprint extends EntityBlueprint {
  
  private CameraRenderBlueprint renderComponent;
  private DerailmentCameraUpdateBlueprint updateComponent;
  private PosOriBlueprint posOriComponent;
  private ScriptComponentBlueprint scriptComponent;

}
