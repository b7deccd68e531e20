/*
 * Walks the directory tree under the install path that SteamFinder resolves and parses every
 * .tgpcdx texture file with ReadSerz. For each format value it finds at FORMAT_PATH, it keeps the
 * first file that had it. State lives in static fields, and main prints the sorted format map once
 * the walk returns.
 */
package ch.tkl.rw.asset;

import ch.tkl.rw.SteamFinder;
import ch.tkl.rwbase.RWXPath;
import ch.tkl.rwbase.ReadSerz;
import ch.tkl.rwbase.StructureNode;
import ch.tkl.rwbase.ValueNode;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;

/**
 * Used to inspect the image formats used by texture files. Prints one sample
 * file for each format found.
 */
public class TextureViewer {
	/**
	 * Sorted by format name for printing.
	 */
	private static Map<String, Path> imgFormats = new TreeMap<>();
	/**
	 * Counts non-empty texture files handed to the parser, including those that then fail.
	 */
	private static int fileCount = 0;

	/**
	 * Accepts directories so the walk can descend, plus files ending in .tgpcdx in any letter
	 * case.
	 */
	private static DirectoryStream.Filter<Path> pf = new DirectoryStream.Filter<Path>() {
		public boolean accept(Path entry) throws IOException {
			if (Files.isDirectory(entry)) {
				return true;
			}

			return String.valueOf(entry.getFileName()).toLowerCase().endsWith(".tgpcdx");
		}
	};

	public static void main(String[] args) throws FileNotFoundException, IOException {
		Path rwPath = SteamFinder.installDir(SteamFinder.findManifestPath("24010")).get();
		scanDir(rwPath);
		System.out.println(imgFormats);
	}

	private static void scanDir(Path dir) throws FileNotFoundException, IOException {
		scanDir(dir, 0);
	}

	@SuppressFBWarnings
	private static void scanDir(Path file, int level) throws FileNotFoundException, IOException {
		// Level 0 is the install directory, so level 2 is two below it: for root/A/B this prints
		// "A\B".
		if (level == 2) {
			System.out.println(file.getParent().getFileName() + "\\" + file.getFileName());
		}

		// Checked only when a directory is entered, so a directory already being listed is read to
		// its end even past 10,000.
		if (fileCount >= 10_000) {
			return;
		}

		try (DirectoryStream<Path> sp = Files.newDirectoryStream(file, pf);) {
			for (Path f : sp) {
				if (Files.isDirectory(f)) {
					// Directory scan
					scanDir(f, level + 1);
				} else {
					scanTextureFile(f);
				}

			}

		}
	}

	private static RWXPath FORMAT_PATH = new RWXPath("Texture/cHcTexture/Data/cHcTextureData/Mip/cHcImageDx/Format");

	private static void scanTextureFile(Path f) throws FileNotFoundException, IOException {
		// Empty files are skipped and not counted.
		if (Files.size(f) == 0) {
			return;
		}

		fileCount++;
		ReadSerz r = new ReadSerz();
		// Any RuntimeException from parsing, the casts or the node lookup is printed, and the walk
		// goes on with the next file.
		try {
			r.buildNodes(f);

			StructureNode root = (StructureNode) r.getRootNode();

			ValueNode n = (ValueNode) FORMAT_PATH.selectSingleNode(root);
			String format = n.getValue().toString();
			// The first file seen for a format stays its sample.
			if (!imgFormats.containsKey(format)) {
				imgFormats.put(format, f);
			}

		} catch (RuntimeException e) {
			System.out.println("Problems reading texture file " + f.toAbsolutePath());
			e.printStackTrace();
		}
	}
}
