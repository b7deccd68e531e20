package ch.tkl.rw.routes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.tkl.rw.StubInstallation;
import ch.tkl.rw.display.AppConfig;
import ch.tkl.rw.display.Markers;
import ch.tkl.rw.display.RouteData;
import ch.tkl.rw.display.RouteInfo;
import ch.tkl.rw.display.RouteMarker;
import ch.tkl.rw.display.RouteReading;
import ch.tkl.rw.display.TrackMarker;
import ch.tkl.rw.display.TransferPoint;
import ch.tkl.rw.graphics.DrawConfigs;
import ch.tkl.rw.graphics.Layer;
import ch.tkl.rw.marker.InfoMarker;
import ch.tkl.rw.marker.InfoType;
import ch.tkl.rw.tracks.TrackLengths;
import ch.tkl.rw.types.network.TrackNetworkLineType.PropertyValue.LineType;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import scala.collection.JavaConversions;

/**
 * The stubs/ routes read by SRouteReader as the main window reads a selected route.
 */
class SRouteReaderTest {
	private static AnnotationConfigApplicationContext context;

	@BeforeAll
	static void start() throws Exception {
		StubInstallation.use();
		context = new AnnotationConfigApplicationContext(AppConfig.class);
	}

	@AfterAll
	static void stop() {
		context.close();
	}

	private static Map<String, String> trackMarkers(Markers m) {
		Map<String, String> result = new TreeMap<>();
		for (TrackMarker tm : JavaConversions.asJavaCollection(m.getTrackMarkers()))
			result.put(tm.getDisplayName(), tm.getType() + " " + tm.getLength());
		return result;
	}

	@Test
	void readsRibbonsMarkersJunctionsRouteMarkersLengthsAndSpeedLimits() throws Exception {
		RouteInfo r = RouteReading.route("5d0c2a8e-7b41-4f3a-9c6e-2e8f1b7d4a90");
		RouteData rd = RouteReading.read(context, r);

		assertEquals(6, rd.getTracks().getTracksCount());
		for (int i = 1; i <= 6; i++)
			assertNotNull(rd.getTracks().getById("a1000000-0000-4000-8000-00000000000" + i), "R" + i);

		Markers m = rd.getMarkers();
		Map<String, String> expected = new TreeMap<>();
		expected.put("Stubland Platform 1", "Platform 200.0");
		expected.put("Stubland Goods Siding", "Siding 300.0");
		expected.put("Stubland East Yard", "Destination 200.0");
		assertEquals(expected, trackMarkers(m));
		assertEquals("Stubland West Portal", m.getPortalMarkers().head().getDisplayName());
		assertEquals("Stubland Water Column", m.getTransferPoints().head().getDisplayName());

		// on the map (north up, 1 px a metre around (500, 300)): the straight R1 and the junction
		BufferedImage img = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.translate(10 - 500, 10 + 300);
		rd.getTracks().draw(Layer.RouteTrackwork, g, DrawConfigs.DEFAULT);
		rd.getTracks().draw(Layer.RouteMarkers, g, DrawConfigs.DEFAULT);
		g.dispose();
		assertEquals(Color.WHITE.getRGB(), img.getRGB(2, 10));
		assertEquals(Color.CYAN.getRGB(), img.getRGB(10, 10));

		List<String> inRange = new ArrayList<>();
		List<String> outOfRange = new ArrayList<>();
		for (RouteMarker rm : m.getRouteMarkers2())
			(rm.isInRange() ? inRange : outOfRange).add(rm.getName());
		assertEquals(List.of("Stubland", "Stubland Junction", "Stubland East Yard"), inRange);
		assertEquals(List.of("Far Hill"), outOfRange);

		TrackLengths tl = r.getTrackLengths();
		assertEquals(1200, tl.getLength(LineType.MainLine), 0.01);
		assertEquals(300, tl.getLength(LineType.Passenger), 0.01);
		assertEquals(680, tl.getLength(LineType.Yard), 0.01);
		assertEquals(200, tl.getLength(LineType.Freight), 0.01);
		assertEquals(100, tl.get(TrackLengths.UNDEF_OFFSET), 0.01);
		assertEquals(2480, tl.getTotalLength(), 0.01);

		Collection<InfoMarker> info = m.getInfoMarkers().markers();
		assertEquals(5, info.size());
		List<String> speedLimits = m.getInfoMarkers().markers(InfoType.ShortSpeedLimitChange).stream()
				.map(InfoMarker::getMessage).sorted().collect(Collectors.toList());
		assertEquals(List.of("Speed limit for less than 20.0 meters at end: 10.00 @ a1000000-0000-4000-8000-000000000005",
				"Speed limit for less than 20.0 meters: 200.00-212.00 @ a1000000-0000-4000-8000-000000000001"), speedLimits);
	}

	@Test
	void readsPackedRouteWithUnnamedMarkerAndMissingTransferPointBlueprint() throws Exception {
		RouteInfo r = RouteReading.route("c7e94f12-3a5b-4d8c-b1e0-6f2a9d3c5e81");
		RouteData rd = RouteReading.read(context, r);

		assertEquals(3, rd.getTracks().getTracksCount());
		Markers m = rd.getMarkers();
		Map<String, String> expected = new TreeMap<>();
		expected.put("Branch Halt", "Platform 100.0");
		expected.put("Branch Terminus", "Destination 130.0");
		expected.put("Branch Siding", "Siding 140.0");
		expected.put("unnamed", "nil 20.0");
		assertEquals(expected, trackMarkers(m));
		assertEquals("Branch North Portal", m.getPortalMarkers().head().getDisplayName());
		TransferPoint tp = m.getTransferPoints().head();
		assertEquals("Branch Coal Stage", tp.getDisplayName());
		// without its blueprint the type is the blueprint id
		assertEquals("TKL - Core - RailNetwork\\Transfer\\Stub Coal Stage.xml", tp.getType());
		assertTrue(m.getInfoMarkers().markers().isEmpty());
		assertEquals(700, r.getTrackLengths().getLength(LineType.MainLine), 0.01);
		assertEquals(300, r.getTrackLengths().getLength(LineType.Yard), 0.01);
		assertEquals(1000, r.getTrackLengths().getTotalLength(), 0.01);
		assertFalse(tp.hasMarker());
	}
}
