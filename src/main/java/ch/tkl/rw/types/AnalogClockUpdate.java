/*
 * Component holding a clock's detail level, global and saved flags, and three palette indices.
 */
package ch.tkl.rw.types;

public class AnalogClockUpdate implements Component
{
	/*      ------------------ Members ------------------      */
	
	private int detailLevel;
    private boolean global;
    private boolean saved;
    private byte palette0Index;
    private byte palette1Index;
    private byte palette2Index;
}
