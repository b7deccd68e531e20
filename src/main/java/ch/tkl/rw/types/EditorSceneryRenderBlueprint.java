/*
 * Scenery render blueprint used for editor scenery, adding no members of its own.
 */
package ch.tkl.rw.types;

public class EditorSceneryRenderBlueprint extends SceneryRenderBlueprint {
}
