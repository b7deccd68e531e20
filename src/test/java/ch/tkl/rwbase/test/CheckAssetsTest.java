/*
 * Runs CheckAssets on the stub installation through ProgramRun, then checks its printed total and
 * the tags.txt file it writes into the run folder. The output must show a total of 41 and no
 * "Cannot read file" line, and tags.txt must hold 106 bracketed tag names in sorted order, among
 * them tags from signal, track network and scenery files.
 */
package ch.tkl.rwbase.test;

import ch.tkl.rw.ProgramRun;
import ch.tkl.rw.StubInstallation;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CheckAssetsTest {

	@BeforeAll
	static void stubs() throws Exception {
		StubInstallation.use();
	}

	/** tags.txt holds the sorted tag names defined in the binary files of Assets and Content. */
	@Test
	void writesTheTagsOfAllSerzFiles() throws Exception {
		Path dir = Paths.get("target/checkassets");
		String out = ProgramRun.run(dir, "ch.tkl.rwbase.test.CheckAssets");

		// The line separator after 41 keeps a larger total such as 410 from matching.
		assertTrue(out.contains(", Total 41" + System.lineSeparator()), out);
		assertFalse(out.contains("Cannot read file"), out);
		List<String> tags = Files.readAllLines(dir.resolve("tags.txt"), StandardCharsets.ISO_8859_1);
		assertEquals(106, tags.size());
		List<String> names = new ArrayList<>();
		for (String tag : tags) {
			assertTrue(tag.startsWith("<") && tag.endsWith(">"), tag);
			// The brackets are stripped so the order check compares bare names.
			names.add(tag.substring(1, tag.length() - 1));
		}
		List<String> sorted = new ArrayList<>(names);
		Collections.sort(sorted);
		// Sorting a copy and comparing it requires tags.txt to already be in String order; this
		// check does not catch duplicates.
		assertEquals(sorted, names);
		// Assets/…/Stub Shunt Signal.bin, Content/…/Networks/Tracks.bin and the Scenery tile
		assertTrue(tags.containsAll(List.of("<cSignalBlueprint>", "<Network::cTrackNetwork>", "<Network::cTrackNode::cPatternRef>", "<cDynamicEntity>")), tags.toString());
	}
}
