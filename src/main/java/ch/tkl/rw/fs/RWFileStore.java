package ch.tkl.rw.fs;

import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Finds blueprints in the current rw file system. Stateless.
 */
public class RWFileStore {
	private static final URI ASSETS = URI.create("rw:///Assets");

	/**
	 * Blueprint ids are backslash paths ending ".xml", while the files are ".bin". Tries the file
	 * under Assets/provider/product, then the id as given. Returns null when neither is a file or
	 * no rw file system exists.
	 */
	public Path findAsset(String provider, String product, String blueprintId) {
		try {
			Path productDir = Paths.get(ASSETS).resolve(provider).resolve(product);
			String bin = blueprintId.replaceAll("(?i)\\.xml$", ".bin");
			for (Path p : new Path[] { productDir.resolve(bin), productDir.resolve(blueprintId) }) {
				if (Files.isRegularFile(p))
					return p;
			}
		} catch (RuntimeException e) {
			// no rw file system, or an id that is no path
		}
		return null;
	}
}
