/*
 * Scans a route folder for tile files of every TileType and collects a TileInfo per type plus the
 * extent of the whole route. The constructor runs readDimension for each type. Each run lists the
 * type's subdirectory for matching tile names and applies the type's predicate. It then parses the
 * two signed numbers from each name and joins the type's ranges into the route-wide width and
 * height.
 */
package ch.tkl.rw.display;

import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.stream.StreamSupport;

public class TileInfos
{
	/**
	 * A sign and six digits, twice, then ".bin".
	 */
	private static Pattern TILES_PATTERN = Pattern.compile("[-+]\\d{6}[-+]\\d{6}\\.bin");
	private static DirectoryStream.Filter<Path> TILES_FILTER = new DirectoryStream.Filter<Path>()
		{
			@Override
			public boolean accept(Path entry)
			{
				return TILES_PATTERN.matcher(String.valueOf(entry.getFileName())).matches();
			}
		};


	private Path routePath;
	private Map<TileType, TileInfo> tileInfos;
	private Range width = new Range();
	private Range height = new Range();

	public TileInfos(Path routePath)
	{
		tileInfos = new HashMap<>();
		this.routePath = routePath;
		for (TileType tt : TileType.values())
		{
			readDimension(tt);
		}
	}

	private void readDimension(TileType t)
	{
		TileInfo ti = new TileInfo();
		Path tilesPath = routePath.resolve(t.getDir());
		try (DirectoryStream<Path> trackTiles = Files.newDirectoryStream(tilesPath, TILES_FILTER))
		{
			StreamSupport.stream((trackTiles).spliterator(), false).filter(t.getPredicate()).forEach((trackTile)->
				{
					String tileName = trackTile.getFileName().toString();
					// Each half is a sign plus six digits, and parseInt accepts a leading + or -,
					// so "+000012-000003.bin" gives x 12 and y -3.
					int x = Integer.parseInt(tileName.substring(0, 7));
					int y = Integer.parseInt(tileName.substring(7, 14));
					ti.addTile(x, y);
				});
		}
		catch (IOException e)
		{

		}
		width.join(ti.getWidth());
		height.join(ti.getHeight());
		tileInfos.put(t, ti);
	}
	
	public TileInfo getInfo(TileType tt)
	{
		// The constructor stores every type, so the default is reached only for a null key.
		return tileInfos.getOrDefault(tt, new TileInfo());
	}
	
	public RouteDimension getDimension()
	{
		return new RouteDimension(width, height);
	}
	
}
