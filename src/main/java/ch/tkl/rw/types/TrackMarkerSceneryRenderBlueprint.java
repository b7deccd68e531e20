/*
 * Editor scenery render blueprint subtype that declares no members of its own.
 */
package ch.tkl.rw.types;

public class TrackMarkerSceneryRenderBlueprint extends EditorSceneryRenderBlueprint {

}
