/*
 * Scenery render blueprint subtype for boxes that adds no members.
 */
package ch.tkl.rw.types;

public class BoxBlueprint extends SceneryRenderBlueprint
{
}
