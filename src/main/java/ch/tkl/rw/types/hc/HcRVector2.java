/*
 * Two-float vector backed by an array.
 */
package ch.tkl.rw.types.hc;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class HcRVector2
{
	private float[] element;
	
	public HcRVector2()
	{
		element = new float[ 2 ];
	}
	
	@SuppressFBWarnings( "EI_EXPOSE_REP2" )
	public HcRVector2( float[] data )
	{
		// Keeps the caller's array itself, so later changes to it show in this vector.
		element = data;
	}
	
	@SuppressFBWarnings( "EI_EXPOSE_REP" )
	public float[] getElement()
	{
		// Returns the backing array itself, so writes through it change this vector.
		return element;
	}
}
