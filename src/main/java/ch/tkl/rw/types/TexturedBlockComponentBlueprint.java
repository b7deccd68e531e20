/*
 * Data holder for a textured block: width, height and length, each with a minimum and maximum
 * bound, plus UV box-map values and texture names for the left, top and front faces.
 */
package ch.tkl.rw.types;

public class TexturedBlockComponentBlueprint {
	
	private float minimumWidth;
	private float minimumHeight;
	private float minimumLength;
	private float width;
	private float height;
	private float length;
	private float leftUVBoxMap;
	private float topUVBoxMap;
	private float frontUVBoxMap;
	private float maximumWidth;
	private float maximumHeight;
	private float maximumLength;
	private String textureLeftName;
	private String textureTopName;
	private String textureFrontName;
	

}
