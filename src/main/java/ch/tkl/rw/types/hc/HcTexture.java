/*
 * Named texture with integer width and height and its texture data.
 */
package ch.tkl.rw.types.hc;

public class HcTexture
{
	private int width;
	private int height;
	private String name;
	private HcTextureData data;
}
