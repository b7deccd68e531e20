package ch.tkl.rw.routeindex;

import ch.tkl.rw.ProgramRun;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class BuildRouteIndexTest {

	/** As the README runs it: Steam through stubs/reg, Index folders made in the working folder. */
	@Test
	void writesIndexFilesForThePlainAndThePackedRoute() throws Exception {
		Path dir = Paths.get("target/routeindex");
		ProgramRun.run(dir, "ch.tkl.rw.routeindex.BuildRouteIndex", "Index", "Index1", "Index2");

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
		assertEquals(List.of(" 5",
				"Stubland East Yard,a1000000-0000-4000-8000-000000000004,a1000000-0000-4000-8000-000000000005",
				"Stubland Goods Siding,a1000000-0000-4000-8000-000000000003",
				"Stubland Platform 1,a1000000-0000-4000-8000-000000000002",
				"Stubland Water Column,a1000000-0000-4000-8000-000000000002",
				"Stubland West Portal,a1000000-0000-4000-8000-000000000001"),
				lines(dir, "Index1/Stubland Valley.txt"));
		assertEquals(List.of("Branch Siding,b2000000-0000-4000-8000-000000000003",
				"Branch Terminus - Branch North Portal,b2000000-0000-4000-8000-000000000002",
				"Unnamed TrackMarker - Branch Halt - Branch Coal Stage,b2000000-0000-4000-8000-000000000001"),
				lines(dir, "Index2/Stubland Branch.txt"));
	}

	private static List<String> lines(Path dir, String file) throws Exception {
		return Files.readAllLines(dir.resolve(file), StandardCharsets.ISO_8859_1);
	}
}
