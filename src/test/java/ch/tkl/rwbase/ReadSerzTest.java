package ch.tkl.rwbase;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class ReadSerzTest {
	private static final Path BIN = Paths.get("stubs/Steam/steamapps/common/RailWorks/Content/Routes/5d0c2a8e-7b41-4f3a-9c6e-2e8f1b7d4a90/Networks/Tracks.bin");
	private static final Path XML = Paths.get("src/test/resources/serz/Tracks.xml");

	private static Node root(Path p) throws IOException {
		ReadSerz rs = new ReadSerz();
		rs.buildNodes(p);
		return rs.getRootNode();
	}

	private static String asXml(Node n) {
		StringWriter sw = new StringWriter();
		n.write(new XmlWriter(sw));
		return sw.toString();
	}

	@Test
	void binaryAndXmlFormReadToTheSameTree() throws IOException {
		// The binary file holds Nil, Ref and End tags with "::" names and ids; the XML twin is its serz XML form.
		assertEquals(asXml(root(XML)), asXml(root(BIN)));
	}

	@Test
	void truncatedBinaryFileGivesFileReadException() throws IOException {
		byte[] all = Files.readAllBytes(BIN);
		Path dir = Files.createDirectories(Paths.get("target/serz-test"));
		// 1000 bytes end inside a value, 4000 bytes inside a string that claims more bytes than are left.
		for (int length : new int[] { 1000, 4000 }) {
			Path cut = dir.resolve("Tracks-" + length + ".bin");
			Files.write(cut, Arrays.copyOf(all, length));
			assertThrows(FileReadException.class, () -> new ReadSerz().buildNodes(cut), "length " + length);
		}
	}

	@Test
	void carriageReturnInAStringSurvivesTheXmlDump() throws IOException {
		Path dir = Files.createDirectories(Paths.get("target/serz-test"));
		Path in = Files.write(dir.resolve("Cr.bin"), ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n"
				+ "<cBlueprintLoader xmlns:d=\"http://www.kuju.com/TnT/2003/Delta\" d:version=\"1.0\">\r\n"
				+ "\t<Text d:type=\"cDeltaString\">Line1&#13;&#10;Line2</Text>\r\n</cBlueprintLoader>\r\n").getBytes(StandardCharsets.UTF_8));
		// written as CheckAsset's dump writes it, then read again
		Path dump = Files.write(dir.resolve("Cr-dump.bin"), asXml(root(in)).getBytes(StandardCharsets.UTF_8));
		assertEquals("Line1\r\nLine2", ((ValueNode) new RWXPath("Text").selectSingleNode(root(dump))).getValue());
	}
}
