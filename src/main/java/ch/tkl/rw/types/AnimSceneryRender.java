/*
 * Render component data: a detail level, global and saved flags, and three byte palette indices.
 */
package ch.tkl.rw.types;

public class AnimSceneryRender implements Component
{
	/*      ------------------ Members ------------------      */
	
	private int detailLevel;
    private boolean global;
    private boolean saved;
    /**
     * Each byte index holds -128 to 127.
     */
    private byte palette0Index;
    private byte palette1Index;
    private byte palette2Index;


	/* ------------ Constructor ------------*/
	
	public AnimSceneryRender() {

	}	
}
