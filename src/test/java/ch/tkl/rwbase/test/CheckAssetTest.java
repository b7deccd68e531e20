/*
 * Runs CheckAsset through ProgramRun in a folder under target/, then checks the tag count it
 * prints and three elements of the xxx.xml dump it writes into that folder.
 */
package ch.tkl.rwbase.test;

import ch.tkl.rw.ProgramRun;
import ch.tkl.rw.StubInstallation;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertTrue;

class CheckAssetTest {

	@BeforeAll
	static void stubs() throws Exception {
		StubInstallation.use();
	}

	/** The fixed path is the binary scenery tile of route 3ac72360…; it is dumped to xxx.xml. */
	@Test
	void dumpsTheBinarySceneryTile() throws Exception {
		Path dir = Paths.get("target/checkasset");
		String out = ProgramRun.run(dir, "ch.tkl.rwbase.test.CheckAsset");

		assertTrue(out.contains("Total tag count: 56"), out);
		// The dump is read as UTF-8; the doubled backslash below is one backslash in the file.
		String xml = new String(Files.readAllBytes(dir.resolve("xxx.xml")), StandardCharsets.UTF_8);
		assertTrue(xml.contains("<BlueprintID d:type=\"cDeltaString\">Trees\\Stub Oak.xml</BlueprintID>"), xml);
		// A negative sInt32 value checks that signed integers are dumped with their sign.
		assertTrue(xml.contains("<Distance d:type=\"sInt32\">-95</Distance>"), xml);
		assertTrue(xml.contains("<DevString d:type=\"cDeltaString\">3ac7e000-0000-4000-8000-000000000002</DevString>"), xml);
	}
}
