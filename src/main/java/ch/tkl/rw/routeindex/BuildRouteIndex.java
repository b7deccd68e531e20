package ch.tkl.rw.routeindex;

import ch.tkl.rw.SteamFinder;

import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Date;

import org.jaxen.JaxenException;

public class BuildRouteIndex {
	/**
	 * Relative path, resolved against the install directory.
	 */
	private static final Path ROUTE_PATH = Paths.get("Content/Routes");

    public static void main(String[] args) throws IOException, JaxenException {
    	Date start = new Date();
    	System.out.println("Steam Path: " + SteamFinder.readSteamPath());
    	System.out.println("24010: " + SteamFinder.findManifestPath("24010").orElse(null));
    	System.out.println("Start: " + start);

		// get() throws if no install directory is found for the manifest.
		Path rwPath = SteamFinder.installDir(SteamFinder.findManifestPath("24010")).get();
    	
    	try (DirectoryStream<Path> routes = Files.newDirectoryStream(rwPath.resolve(ROUTE_PATH))) {
    		for (Path route: routes) {
    			System.out.println(route.getFileName());
    			RouteIndex ri;
    			// An unpacked route takes precedence over MainContent.ap. Folders with neither
    			// file are skipped.
    			if (Files.exists(route.resolve("RouteProperties.xml"))) {
    				ri = new RouteIndex(route);
    			} else if (Files.exists(route.resolve("MainContent.ap"))) {
    				System.out.println("\tpacked");
    				ri = new RouteIndex(route, route.resolve("MainContent.ap"));
    			} else {
    				continue;
    			}
    			
    			// initName must run before the writers because it sets the output file name.
    			// scanTracksBin fills the maps the writers read. close comes last, also after an
    			// error, to release the zip file system.
    			try {
    				ri.initName();
    				ri.scanTracksBin();
    				ri.writeIndex1();
    				ri.writeIndex2();
    				ri.writeIndex3();
    			} finally {
    				ri.close();
    			}
    		}
    	}

    	Date end = new Date();
    	System.out.println("End: " + end);
    	// The millisecond difference is shown in seconds, for example 1500 ms prints "1.5s".
    	System.out.println("Total " + ((end.getTime() - start.getTime())/1000.0) + "s");
    }
     
}
