/*
 * Runs BuildRouteIndex through ProgramRun and checks the text files it writes into the Index,
 * Index1 and Index2 folders named as arguments. The first test uses the stub installation and
 * compares every line of four files. The second builds its own installation tree under target/,
 * with the packed route's name blanked and an incomplete extra route, and runs it with
 * ProgramRun.runOn. The third leaves out the folder arguments and expects the run to fail.
 */
package ch.tkl.rw.routeindex;

import ch.tkl.rw.ProgramRun;

import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.opentest4j.AssertionFailedError;

import static java.nio.file.StandardCopyOption.COPY_ATTRIBUTES;
import static java.nio.file.StandardCopyOption.REPLACE_EXISTING;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class BuildRouteIndexTest {
	/**
	 * Folder name of the route that is stored as a MainContent.ap pack.
	 */
	private static final String PACKED = "c7e94f12-3a5b-4d8c-b1e0-6f2a9d3c5e81";

	/** As the README runs it: Steam through stubs/reg, Index folders made in the working folder. */
	@Test
	void writesIndexFilesForThePlainAndThePackedRoute() throws Exception {
		Path dir = Paths.get("target/routeindex");
		ProgramRun.run(dir, "ch.tkl.rw.routeindex.BuildRouteIndex", "Index", "Index1", "Index2");

		// An Index file starts with the entry count after a space, then one quoted id,name line
		// per marker; ids 4 and 5 share a name, and id 2's name joins two names with " - ".
		assertEquals(List.of(" 5",
				"\"a1000000-0000-4000-8000-000000000001\",\"Stubland West Portal\"",
				"\"a1000000-0000-4000-8000-000000000002\",\"Stubland Platform 1 - Stubland Water Column\"",
				"\"a1000000-0000-4000-8000-000000000003\",\"Stubland Goods Siding\"",
				"\"a1000000-0000-4000-8000-000000000004\",\"Stubland East Yard\"",
				"\"a1000000-0000-4000-8000-000000000005\",\"Stubland East Yard\""),
				lines(dir, "Index/Stubland Valley.txt"));
		assertEquals(List.of(" 3",
				"\"b2000000-0000-4000-8000-000000000001\",\"Unnamed TrackMarker - Branch Halt - Branch Coal Stage\"",
				"\"b2000000-0000-4000-8000-000000000002\",\"Branch Terminus - Branch North Portal\"",
				"\"b2000000-0000-4000-8000-000000000003\",\"Branch Siding\""),
				lines(dir, "Index/Stubland Branch.txt"));
		// Index1 lists each name once, sorted, with all its ids: id 2 appears under both halves of
		// its joined name, and East Yard carries ids 4 and 5.
		assertEquals(List.of(" 5",
				"Stubland East Yard,a1000000-0000-4000-8000-000000000004,a1000000-0000-4000-8000-000000000005",
				"Stubland Goods Siding,a1000000-0000-4000-8000-000000000003",
				"Stubland Platform 1,a1000000-0000-4000-8000-000000000002",
				"Stubland Water Column,a1000000-0000-4000-8000-000000000002",
				"Stubland West Portal,a1000000-0000-4000-8000-000000000001"),
				lines(dir, "Index1/Stubland Valley.txt"));
		// Index2 has no count line and keeps joined names whole, sorted by the full name.
		assertEquals(List.of("Branch Siding,b2000000-0000-4000-8000-000000000003",
				"Branch Terminus - Branch North Portal,b2000000-0000-4000-8000-000000000002",
				"Unnamed TrackMarker - Branch Halt - Branch Coal Stage,b2000000-0000-4000-8000-000000000001"),
				lines(dir, "Index2/Stubland Branch.txt"));
	}

	/**
	 * A Steam folder under target/ with the packed route, its English name emptied, and a route that has a loose
	 * RouteProperties.xml but no Networks/Tracks.bin: the packed route's index is named after its folder, and the
	 * other route does not end the run.
	 */
	@Test
	void packedRouteWithoutANameIsIndexedUnderItsFolder() throws Exception {
		Path stubRoutes = Paths.get("stubs/Steam/steamapps/common/RailWorks/Content/Routes");
		Path stubs = Paths.get("target/routeindex-stubs");
		Path routes = Files.createDirectories(stubs.resolve("Steam/steamapps/common/RailWorks/Content/Routes"));
		// Only these two files and the route folders below are copied into the new tree.
		Files.copy(Paths.get("stubs/reg"), stubs.resolve("reg"), REPLACE_EXISTING, COPY_ATTRIBUTES);
		Files.copy(Paths.get("stubs/Steam/steamapps/appmanifest_24010.acf"), stubs.resolve("Steam/steamapps/appmanifest_24010.acf"), REPLACE_EXISTING);
		// The pack is copied so that the edit below changes only the copy under target/.
		Path ap = Files.createDirectories(routes.resolve(PACKED)).resolve("MainContent.ap");
		Files.copy(stubRoutes.resolve(PACKED + "/MainContent.ap"), ap, REPLACE_EXISTING);
		// The copied pack is opened as a zip file system; closing it at the end of the try writes
		// the change back into the .ap before the run.
		try (FileSystem zip = FileSystems.newFileSystem(ap, (ClassLoader) null)) {
			Path props = zip.getPath("RouteProperties.xml");
			// Empties the name element by replacing ">Stubland Branch<" with "><" in the whole
			// file, read and written as UTF-8.
			Files.write(props, new String(Files.readAllBytes(props), StandardCharsets.UTF_8).replace(">Stubland Branch<", "><").getBytes(StandardCharsets.UTF_8));
		}
		// This route folder holds only a RouteProperties.xml copied from the plain route, with no
		// Networks/Tracks.bin.
		Path loose = Files.createDirectories(routes.resolve("0a000000-0000-4000-8000-000000000000"));
		Files.copy(stubRoutes.resolve("5d0c2a8e-7b41-4f3a-9c6e-2e8f1b7d4a90/RouteProperties.xml"), loose.resolve("RouteProperties.xml"), REPLACE_EXISTING);

		Path dir = Paths.get("target/routeindex-packed");
		ProgramRun.runOn(stubs, dir, "ch.tkl.rw.routeindex.BuildRouteIndex", "Index", "Index1", "Index2");
		// The packed route's file is named after PACKED and still counts its 3 markers.
		assertEquals(" 3", lines(dir, "Index/" + PACKED + ".txt").get(0));
	}

	/** Run without the README's mkdir: the index file that cannot be written ends the run with its error. */
	@Test
	void missingIndexFolderFailsTheRun() {
		// A failed child run is expected to reach the test as an AssertionFailedError whose
		// message carries the program's error output.
		AssertionFailedError e = assertThrows(AssertionFailedError.class, () -> ProgramRun.run(Paths.get("target/routeindex-nofolders"), "ch.tkl.rw.routeindex.BuildRouteIndex"));
		assertTrue(e.getMessage().contains("java.io.FileNotFoundException: Index/"), e.getMessage());
	}

	private static List<String> lines(Path dir, String file) throws Exception {
		// ISO-8859-1 maps every byte to a character, so reading cannot fail on bytes that are not
		// valid UTF-8.
		return Files.readAllLines(dir.resolve(file), StandardCharsets.ISO_8859_1);
	}
}
