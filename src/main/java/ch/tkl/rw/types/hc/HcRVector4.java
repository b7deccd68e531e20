/*
 * Four-float vector backed by an array and read by index.
 */
package ch.tkl.rw.types.hc;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class HcRVector4
{
	private float[] element;
	
	public HcRVector4()
	{
		element = new float[ 4 ];
	}
	
	@SuppressFBWarnings( "EI_EXPOSE_REP2" )
	public HcRVector4( float[] data )
	{
		element = data;
	}
	
	public float get( int index )
	{
		// Throws ArrayIndexOutOfBoundsException outside 0 to length minus one, which is 0 to 3
		// after the no-argument constructor.
		return element[ index ];
	}
}
