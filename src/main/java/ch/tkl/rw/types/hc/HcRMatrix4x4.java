package ch.tkl.rw.types.hc;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class HcRMatrix4x4
{
	private float[] element; // A(12) B(13) C(14) D(15)
									 // E(8) F(9) G(10) H(11)
									 // I(4) J(5) K(6) L(7)
									 // M(0) N(1) O(2) P(3)
									 // Position we're interested in is A, B and D
	
	@SuppressFBWarnings( "EI_EXPOSE_REP2" )
	public HcRMatrix4x4( float[] data )
	{
		// The caller's array is kept, not copied, so later writes to it show through.
		element = data;
	}
	
	public HcRMatrix4x4()
	{
		// This gives sixteen zeros, not an identity matrix.
		element = new float[ 4 * 4 ];
	}
}
