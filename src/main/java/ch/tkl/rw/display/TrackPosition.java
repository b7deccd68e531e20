/*
 * Immutable pairing of a track ribbon with a distance along it, both set once in the constructor.
 */
package ch.tkl.rw.display;

import ch.tkl.rw.types.network.TrackRibbon;

public class TrackPosition
{
	private final TrackRibbon ribbon;
	private final double offset;

	public TrackPosition(TrackRibbon ribbon, double offset)
	{
		this.ribbon=ribbon;
		this.offset=offset;
	}

	public TrackRibbon getRibbon()
	{
		return ribbon;
	}

	public double getOffset()
	{
		return offset;
	}

}
