package ch.tkl.rwbase;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class ReadSerzTest {
	private static final Path BIN = Paths.get("src/test/resources/serz/Tracks.bin");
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
	void routeIndexPathsSelectRibbonsIdsAndProperties() throws IOException {
		// The three paths of RouteIndex.
		RWXPath trackRibbons = new RWXPath("Record/Network-cTrackNetwork/RibbonContainer/Network-cRibbonContainerUnstreamed/Ribbon/Network-cTrackRibbon");
		RWXPath ribbonID = new RWXPath("RibbonID/cGUID/DevString");
		RWXPath property = new RWXPath("Properties/Network-cPropertyContainer/Property/*");

		Node root = root(BIN);
		List<Node> ribbons = trackRibbons.selectNodes(root);
		List<Object> ids = new ArrayList<>();
		for (Node ribbon : ribbons) {
			ids.add(((ValueNode) ribbonID.selectSingleNode(ribbon)).getValue());
		}
		assertEquals(Arrays.asList("a1000000-0000-4000-8000-000000000001", "a1000000-0000-4000-8000-000000000002",
				"a1000000-0000-4000-8000-000000000003", "a1000000-0000-4000-8000-000000000004",
				"a1000000-0000-4000-8000-000000000005", "a1000000-0000-4000-8000-000000000006"), ids);

		// "*" takes every child of the outer Property, in document order, and none of the inner ones.
		assertEquals(Arrays.asList("Network-cTrackNetworkTrackRule", "Network-cTrackNetworkLineType",
				"Network-cTrackNetworkSpeedLimit", "Network-cTrackNetworkSpeedLimit", "Network-cTrackMarkerProperty",
				"Network-cTransferPointProperty", "Network-cSignalProperty"),
				property.selectNodes(ribbons.get(1)).stream().map(Node::getName).collect(Collectors.toList()));

		assertNull(ribbonID.selectSingleNode(root));
	}
}
