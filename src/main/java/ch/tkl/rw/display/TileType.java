/*
 * Lists the tile kinds, each with its subdirectory under a route and a filter for its tile files.
 * None accepts no files, and Track keeps only files longer than 517 bytes. All other kinds accept
 * every file.
 */
package ch.tkl.rw.display;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Predicate;

public enum TileType
{
	None("None", (x)->false), 
	MixMap("MixMap", (x)->true),
	Loft("Networks/Loft Tiles", (x)->true),
	Road("Networks/Road Tiles", (x)->true),
	Track("Networks/Track Tiles",(p)->fileLength(p) > 513+4),
	Scenery("Scenery", (x)->true),
	Terrain("Terrain", (x)->true),;
	
	private String dir;
	private Predicate<Path> p;
	

	private TileType(String dir, Predicate<Path> p)
	{
		this.dir = dir;
		this.p = p;
	}

	public String getDir()
	{
		return dir;
	}

	public Predicate<Path> getPredicate()
	{
		return p;
	}

	private static long fileLength(Path p)
	{
		try
		{
			return Files.size(p);
		}
		catch (IOException e)
		{
			// Returning -1 on an I/O error makes the Track filter reject files whose size cannot
			// be read.
			return -1;
		}
	}

}
