/*
 * Editor scenery render blueprint that adds a current width, height and length, each with a
 * minimum and maximum.
 */
package ch.tkl.rw.types;

public class VolumeBlueprint extends EditorSceneryRenderBlueprint {
	
	private float minimumWidth;
	private float minimumHeight;
	private float minimumLength;
	private float width;
	private float height;
	private float length;
	private float maximumWidth;
	private float maximumHeight;
	private float maximumLength;

}
