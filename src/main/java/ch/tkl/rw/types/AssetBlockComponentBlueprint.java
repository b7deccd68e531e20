/*
 * Width, height and density of an asset block; each defaults to 0.
 */
package ch.tkl.rw.types;

public class AssetBlockComponentBlueprint
{
	/*      ------------------ Members ------------------      */
	
	private float width;
    private float height;
    private float density;
}
