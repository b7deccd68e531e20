/*
 * Walks the Assets tree, then the Content tree, of a file system opened for the rw URI scheme, and
 * gives each non-empty file with one of five extensions to a fresh ReadSerz. Static counters
 * gather file and byte totals across the recursion. When the walk ends, throughput is printed and
 * the sorted tags from ReadSerz.allTags are written to tags.txt.
 */
package ch.tkl.rwbase.test;

import ch.tkl.rw.BaseSettings;
import ch.tkl.rwbase.FileReadException;
import ch.tkl.rwbase.ReadSerz;
import ch.tkl.utils.Settings;

import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.file.DirectoryStream;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckAssets {

	// file currently being read
	public static Path currentFile = null;
	private static FileSystem rwFileSystem;

	public static void main(String[] args) throws IOException {
		Settings.loadSettings("RWInfo");
		String rwDir = Settings.get(BaseSettings.RW_DIR);
		Map<String, Object> env = new HashMap<>();
		env.put("RW_DIR", rwDir);
		try {
			// An IOException ends the program here.
			rwFileSystem = FileSystems.newFileSystem(new URI("rw:///"), env);
		} catch (URISyntaxException e1) {
			e1.printStackTrace();
		}
		readRWDirs(URI.create("rw:///"));
		rwFileSystem.close();
	}

	/**
	 * Shared by recurse and the report. countFiles is raised before the size check, so it includes
	 * empty files, while countBytes counts only non-empty ones: files of 0, 10 and 20 bytes give 3
	 * and 30.
	 */
	private static int countFiles = 0;
	private static long countBytes = 0;
	private static long startTime;

	public static void readRWDirs(URI uri) throws FileNotFoundException, IOException {
		startTime = System.currentTimeMillis();
		Path contentDir = Paths.get(uri).resolve("Content");
		Path assetsDir = Paths.get(uri).resolve("Assets");
		// Directories pass so recurse can descend into them; file names are lowercased first, so
		// Track.BIN matches like track.bin.
		DirectoryStream.Filter<Path> ff = new DirectoryStream.Filter<Path>() {
			public boolean accept(Path entry) throws IOException {
				if (Files.isDirectory(entry))
					return true;
				String lName = String.valueOf(entry.getFileName()).toLowerCase();
				if (lName.endsWith(".bin"))
					return true;
				if (lName.endsWith(".proxybin"))
					return true;
				if (lName.endsWith(".geopcdx"))
					return true;
				if (lName.endsWith(".xsec"))
					return true;
				if (lName.endsWith(".proxyxml"))
					return true;

				return false;
			}
		};

		try {
			System.out.println("\nAssets:");
			recurse(assetsDir, ff);
			System.out.println("\nContent");
			recurse(contentDir, ff);
		} finally {
			// Runs even when a read error ends the walk, so partial totals are still reported; for
			// example, 2000 files in 4000 ms print 500.000 files per second.
			long endTime = System.currentTimeMillis();
			long runTime = (endTime - startTime);
			System.out.println(String.format("Run time: %.3f", runTime / 1000.0));
			System.out.println(String.format("Files per Sec: %.3f, Total %,d", (1000.0 * countFiles / runTime),
					countFiles));
			System.out.println(String.format("Bytes per Sec: %,.3f, Total %,d", (1000.0 * countBytes / runTime),
					countBytes));
			System.out.println();
			// Writes every tag in ISO-8859-1, one per line inside angle brackets, in natural
			// String order, so uppercase letters sort before lowercase.
			PrintWriter pw = new PrintWriter(new BufferedWriter(new OutputStreamWriter(new FileOutputStream("tags.txt"), "ISO8859-1")));
			List<String> tags = new ArrayList<>();
			tags.addAll(ReadSerz.allTags());
			Collections.sort(tags);
			for (String s : tags) {
				pw.println("<"+s+">"); 
			}
			pw.close();
		}
	}

	private static void recurse(Path p, DirectoryStream.Filter<Path> ff) throws FileNotFoundException, IOException {
		try (DirectoryStream<Path> entries = Files.newDirectoryStream(p, ff);) {
			for (Path f : entries) {
				if (Files.isDirectory(f)) {
					recurse(f, ff);
					continue;
				}
				ReadSerz rs = new ReadSerz();
				countFiles++;
				long size = Files.size(f);
				if (size == 0)
					continue;
				countBytes += size;
				currentFile = f;

				// Known read failures are printed and the walk goes on; any other
				// RuntimeException, or an OutOfMemoryError, is rethrown and ends the whole walk.
				try {
					rs.buildNodes(f);
				} catch (FileReadException e) {
					System.out.println("\nCannot read file " + f);
					System.out.println(e.getMessage());
					rs.printNodes();
				} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
					System.out.println("\nCannot read file " + f);
					System.out.println(e.getMessage());
					rs.printNodes();
				} catch (RuntimeException e) {
					System.out.println("\nFile: " + f);
					rs.printNodes();
					rs.printInfo();
					throw e;
				} catch (OutOfMemoryError e) {
					System.out.println("\nFile: " + f);
					rs.printInfo();
					throw e;
				}
				rs = null;
				// Prints progress every 1000 counted files; when that count lands on an empty
				// file, the continue above skips it and no line is printed.
				if (countFiles % 1000 == 0) {
					System.out.println(countFiles + "\t" + f);
					System.out.flush();
				}
			}

		}
	}
}
