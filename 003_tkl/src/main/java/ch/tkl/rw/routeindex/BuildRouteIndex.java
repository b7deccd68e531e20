package ch.tkl.rw.routeindex;

import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Date;

import org.jaxen.JaxenException;

/**
 * Builds marker/ribbon index files for every route that has a RouteProperties.xml.
 */
public class BuildRouteIndex {
	/**
	 * Route folders are listed under RW_PATH resolved with ROUTE_PATH.
	 */
	private final static Path RW_PATH = Paths.get("d:\\Spiele\\Steam\\SteamApps\\common\\railworks");
	private final static Path ROUTE_PATH = Paths.get("Content\\Routes");

	public static void main(String[] args) throws IOException, JaxenException {
		Date start = new Date();
		System.out.println("Start: " + start);
		

		try (DirectoryStream<Path> routes = Files.newDirectoryStream(RW_PATH.resolve(ROUTE_PATH))) {
			for (Path route : routes) {
				System.out.println(route.getFileName());
				// Every folder name is printed, but only folders holding RouteProperties.xml are
				// indexed.
				if (!Files.exists(route.resolve("RouteProperties.xml"))) {
					continue;
				}
		
				RouteIndex ri = new RouteIndex(route);
				// initName must run before the write calls because routeName names the output
				// files, and scanTracksBin must fill the maps first.
				ri.initName();
				ri.scanTracksBin();
				ri.writeIndex1();
				ri.writeIndex2();
			}
		}
		
		Date end = new Date();
		System.out.println("End: " + end);
		// Milliseconds over 1000.0 keep the fraction, e.g. 2500 ms prints "Total 2.5s".
		System.out.println("Total " + ((end.getTime() - start.getTime()) / 1000.0) + "s");
	}
}
