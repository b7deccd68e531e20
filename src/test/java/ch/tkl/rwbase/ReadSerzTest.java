package ch.tkl.rwbase;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.SequenceInputStream;
import java.io.StringWriter;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Locale;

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
		// Floats are written with a point also where the default locale has a decimal comma.
		Locale locale = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY);
		try {
			assertEquals(asXml(root(XML)), asXml(root(BIN)));
		} finally {
			Locale.setDefault(locale);
		}
	}

	@Test
	void streamInputIsReadToItsEnd() throws IOException {
		// a stream that hands out the file in two parts, as a pipe does
		byte[] all = Files.readAllBytes(BIN);
		ReadSerz rs = new ReadSerz();
		rs.buildNodes(new SequenceInputStream(new ByteArrayInputStream(all, 0, 1000), new ByteArrayInputStream(all, 1000, all.length - 1000)));
		assertEquals(asXml(root(BIN)), asXml(rs.getRootNode()));
	}

	@Test
	void xmlFormBlobHexFloatAndEmptyEntryRead() throws IOException {
		// 40 bytes, written by BlobNode as a line of 32 bytes and a line of 8
		ByteBuffer data = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).putInt(0, 40);
		for (int i = 0; i < 40; i++)
			data.put(4 + i, (byte) (i * 7));
		String blob = new BlobNode(new RWByteBuffer(data)).toString();
		Path dir = Files.createDirectories(Paths.get("target/serz-test"));
		Path in = Files.write(dir.resolve("Values.bin"), ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n"
				+ "<cBlueprintLoader xmlns:d=\"http://www.kuju.com/TnT/2003/Delta\" d:version=\"1.0\">\r\n"
				+ "\t<Data>" + blob + "</Data>\r\n"
				// 0.1, its double bits byte-reversed
				+ "\t<Speed d:type=\"sFloat64\" d:precision=\"hex\">9A9999999999B93F</Speed>\r\n"
				+ "\t<Names><e d:type=\"cDeltaString\">a</e><e d:type=\"cDeltaString\"></e></Names>\r\n"
				+ "</cBlueprintLoader>\r\n").getBytes(StandardCharsets.UTF_8));
		Node root = root(in);
		assertArrayEquals(Arrays.copyOfRange(data.array(), 4, 44), ((BlobNode) new RWXPath("Data/blob").selectSingleNode(root)).getBytes());
		assertEquals(0.1, ((ValueNode) new RWXPath("Speed").selectSingleNode(root)).getValue());
		assertTrue(asXml(root).contains("<e d:type=\"cDeltaString\"></e>"));
	}

	@Test
	void aFailingWriterIsReported() throws IOException {
		Writer closed = Files.newBufferedWriter(Files.createDirectories(Paths.get("target/serz-test")).resolve("Closed.xml"));
		XmlWriter x = new XmlWriter(closed);
		closed.close();
		Node root = root(XML);
		assertThrows(UncheckedIOException.class, () -> root.write(x));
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
