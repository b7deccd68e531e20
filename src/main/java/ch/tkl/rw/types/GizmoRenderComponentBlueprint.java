/*
 * Subclass of EditorSceneryRenderBlueprint that adds no fields or behaviour.
 */
package ch.tkl.rw.types;

public class GizmoRenderComponentBlueprint extends EditorSceneryRenderBlueprint {
}
