package ch.tkl.rw.reader;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.tkl.rw.StubInstallation;
import ch.tkl.rw.display.RouteInfo;
import ch.tkl.rw.types.GeoPosition;
import ch.tkl.rw.types.RecordSet;
import ch.tkl.rw.types.RouteProperties;
import ch.tkl.rw.types.ScenarioProperties;
import ch.tkl.rw.types.network.NetworkNode;
import ch.tkl.rw.types.network.NetworkRibbonUnstreamed.CurveContainerUnstreamed;
import ch.tkl.rw.types.network.TrackNetwork;
import ch.tkl.rw.types.network.TrackNode;
import ch.tkl.rw.types.network.TrackRibbon;

import java.awt.geom.Point2D;
import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ObjectLoaderTest {
	private static Path routeA;
	private static Path routeB;

	@BeforeAll
	static void useStubs() throws IOException {
		StubInstallation.use();
		routeA = Paths.get(URI.create("rw:///Content/Routes/5d0c2a8e-7b41-4f3a-9c6e-2e8f1b7d4a90"));
		// packed in MainContent.ap
		routeB = Paths.get(URI.create("rw:///Content/Routes/c7e94f12-3a5b-4d8c-b1e0-6f2a9d3c5e81"));
	}

	/**
	 * Runs first, while the builder's shared caches are still empty in this class, on 8 threads as the route reader does.
	 */
	@Test
	@Order(1)
	void manyParallelLoadsAllSucceed() throws Exception {
		List<Object[]> files = Arrays.asList(
				new Object[] { routeA.resolve("RouteProperties.xml"), RouteProperties.class },
				new Object[] { routeA.resolve("Networks/Tracks.bin"), RecordSet.class },
				new Object[] { routeA.resolve("Networks/Track Tiles/+000000+000000.bin"), RecordSet.class },
				new Object[] { routeA.resolve("Networks/Track Tiles/+000000-000001.bin"), RecordSet.class },
				new Object[] { routeA.resolve("Networks/Track Tiles/+000001+000000.bin"), RecordSet.class },
				new Object[] { routeA.resolve("Scenarios/a15c0001-6f3e-4c2a-8d1b-7e9f0a2b3c41/ScenarioProperties.xml"), ScenarioProperties.class },
				new Object[] { routeB.resolve("RouteProperties.xml"), RouteProperties.class },
				new Object[] { routeB.resolve("Networks/Tracks.bin"), RecordSet.class },
				new Object[] { routeB.resolve("Networks/Track Tiles/+000000+000000.bin"), RecordSet.class });
		ExecutorService es = Executors.newFixedThreadPool(8);
		try {
			List<Future<Optional<?>>> loads = new ArrayList<>();
			for (int i = 0; i < 20; i++) {
				for (Object[] f : files) {
					loads.add(es.submit((Callable<Optional<?>>) () -> ObjectLoader.load((Path) f[0], (Class<?>) f[1])));
				}
			}
			for (Future<Optional<?>> load : loads) {
				assertTrue(load.get().isPresent());
			}
		} finally {
			es.shutdown();
		}
	}

	@Test
	@Order(2)
	void routeFilesLoadWithTheFieldsTheRouteReaderUses() {
		RouteProperties props = ObjectLoader.load(routeA.resolve("RouteProperties.xml"), RouteProperties.class).get();
		assertEquals("Stubland Valley", new RouteInfo(routeA, props).getRouteName());
		GeoPosition origin = props.getMapProjection().getMapProjection().getOrigin();
		assertEquals(47.25, origin.getLat());
		assertEquals(8.75, origin.getLong());
		assertEquals("Stubland", props.getBlueprintID().getBlueprintSetID().getProduct());

		// Tracks.bin is the binary SERZ file.
		RecordSet tracks = ObjectLoader.load(routeA.resolve("Networks/Tracks.bin"), RecordSet.class).get();
		TrackNetwork network = (TrackNetwork) tracks.getRecord().get(0);
		List<TrackRibbon> ribbons = network.getRibbonContainer().getRibbon();
		assertEquals(Arrays.asList("a1000000-0000-4000-8000-000000000001", "a1000000-0000-4000-8000-000000000002",
				"a1000000-0000-4000-8000-000000000003", "a1000000-0000-4000-8000-000000000004",
				"a1000000-0000-4000-8000-000000000005", "a1000000-0000-4000-8000-000000000006"),
				ribbons.stream().map(r -> r.getRibbonId().getDevString()).collect(Collectors.toList()));
		assertEquals(400f, ribbons.get(0).getLength());
		for (TrackRibbon r : ribbons) {
			assertFalse(r.getProperties().getProperties().isEmpty(), r.getRibbonId().getDevString());
		}
		Set<String> connected = new HashSet<>();
		for (TrackNode n : network.getRibbonContainer().getNode()) {
			assertNotNull(n.getPatternRef());
			for (NetworkNode.RConnection c : n.getConnection()) {
				connected.add(c.getId().getDevString());
			}
		}
		assertTrue(connected.containsAll(ribbons.stream().map(r -> r.getRibbonId().getDevString()).collect(Collectors.toList())));

		// A track tile in serz XML: ribbon R1 runs 400 m east from (100, 300).
		Optional<RecordSet> tile = ObjectLoader.loadRecordSet(routeA.resolve("Networks/Track Tiles/+000000+000000.bin"), CurveContainerUnstreamed.class);
		CurveContainerUnstreamed r1 = tile.get().<CurveContainerUnstreamed>getRecord().get(0);
		assertEquals("a1000000-0000-4000-8000-000000000001", r1.getRibbonID().getRibbonID().getDevString());
		assertEquals(new Point2D.Double(100, 300), r1.getPos(0));
		assertEquals(new Point2D.Double(500, 300), r1.getPos(400));
	}

	@Test
	@Order(3)
	void unknownRootTypeOrUnknownHeaderGivesEmptyResult() throws IOException {
		Path dir = Files.createDirectories(Paths.get("target/objectloader-test"));
		Path unknown = dir.resolve("Unknown.bin");
		Files.write(unknown, ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n"
				+ "<cNoSuchThing xmlns:d=\"http://www.kuju.com/TnT/2003/Delta\" d:version=\"1.0\">\r\n"
				+ "\t<Name d:type=\"cDeltaString\">x</Name>\r\n"
				+ "</cNoSuchThing>\r\n").getBytes("UTF-8"));
		assertFalse(ObjectLoader.load(unknown, Object.class).isPresent());

		// a byte order mark before the XML declaration
		Path bom = dir.resolve("Bom.xml");
		byte[] xml = Files.readAllBytes(routeA.resolve("RouteProperties.xml"));
		byte[] withBom = new byte[xml.length + 3];
		withBom[0] = (byte) 0xef;
		withBom[1] = (byte) 0xbb;
		withBom[2] = (byte) 0xbf;
		System.arraycopy(xml, 0, withBom, 3, xml.length);
		Files.write(bom, withBom);
		assertFalse(ObjectLoader.load(bom, RouteProperties.class).isPresent());
	}
}
