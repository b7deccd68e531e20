/*
 * Records which integer tile cells of one tile kind exist and the x and y ranges they span.
 * addTile updates the set and both ranges together. toString renders the ranges followed by a grid
 * with one 'X' per occupied cell.
 */
package ch.tkl.rw.display;

import java.util.HashSet;
import java.util.Set;

public class TileInfo
{
	/**
	 * Lookups build a new PointInt, so they depend on PointInt equality rather than on identity.
	 */
	private Set<PointInt> occupied;
	private Range width = new Range();
	private Range height = new Range();
	
	public TileInfo()
	{
		occupied = new HashSet<>();
	}

	public void addTile(int x, int y)
	{
		occupied.add(new PointInt(x, y));
		width.addValue(x);
		height.addValue(y);
	}

	public RouteDimension getDimension()
	{
		return new RouteDimension(width, height);
	}
	
	public Range getHeight()
	{
		return height;
	}
	
	public Range getWidth()
	{
		return width;
	}

	public boolean isOccupied(int x, int y)
	{
		return occupied.contains(new PointInt(x, y));
	}

	public boolean isOccupied(PointInt p)
	{
		return occupied.contains(p);
	}
	
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append(width).append(" / ").append(height).append("\r\n");
		// Rows run from the highest y down, so larger y is printed at the top, and each row ends
		// with CRLF.
		for (int i=height.getMaxValue(); i >= height.getMinValue(); i--)
		{
			for (int j=width.getMinValue(); j <=  width.getMaxValue(); j++)
			{
				sb.append(isOccupied(j, i)? 'X' : ' ');
			}
			sb.append("\r\n");
		}
		return sb.toString();
	}

}
