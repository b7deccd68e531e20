package ch.tkl.rw.display;

/**
 * Integer point with value equality, e.g. a tile coordinate.
 */
public class PointInt
{
	private final int x;
	private final int y;

	public PointInt(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof PointInt && ((PointInt) obj).x == x && ((PointInt) obj).y == y;
	}

	@Override
	public int hashCode()
	{
		return 31 * x + y;
	}
}
