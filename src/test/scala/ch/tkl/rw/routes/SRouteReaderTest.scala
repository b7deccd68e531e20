/*
 * Integration tests read two stub routes through RouteReading, using one Spring context that is
 * built from AppConfig before the tests run and closed after them. The first route checks the
 * track count and ids, the named markers, a small rendering of trackwork and markers, and the
 * in-range split of the route markers. It also checks lengths per line type and the short
 * speed-limit info markers. The second route holds an unnamed track marker and a transfer point
 * whose blueprint is absent.
 */
package ch.tkl.rw.routes

import java.awt.Color
import java.awt.image.BufferedImage

import ch.tkl.rw.StubInstallation
import ch.tkl.rw.display.{AppConfig, Markers, RouteReading}
import ch.tkl.rw.graphics.{DrawConfigs, Layer}
import ch.tkl.rw.marker.InfoType
import ch.tkl.rw.tracks.TrackLengths
import ch.tkl.rw.types.network.TrackNetworkLineType.PropertyValue.LineType
import org.junit.jupiter.api.Assertions.{assertEquals, assertFalse, assertNotNull, assertTrue}
import org.junit.jupiter.api.{AfterAll, BeforeAll, Test}
import org.springframework.context.annotation.AnnotationConfigApplicationContext

import scala.collection.JavaConverters._

/**
 * JUnit calls @BeforeAll and @AfterAll as static methods: the forwarders of this object's.
 */
object SRouteReaderTest {
	/**
	 * Shared by every test. It stays null until start runs and is closed by stop.
	 */
	private var context: AnnotationConfigApplicationContext = _

	@BeforeAll
	def start(): Unit = {
		StubInstallation.use()
		context = new AnnotationConfigApplicationContext(classOf[AppConfig])
	}

	@AfterAll
	def stop(): Unit = context.close()

	private def trackMarkers(m: Markers): Map[String, String] =
		// Keys each track marker by display name, with type and length joined by a space, e.g.
		// "Platform 200.0". If two markers share a name, toMap keeps the last.
		m.getTrackMarkers.map(tm => tm.getDisplayName -> (tm.getType + " " + tm.getLength)).toMap
}

/**
 * The stubs/ routes read by SRouteReader as the main window reads a selected route.
 */
class SRouteReaderTest {
	import SRouteReaderTest._

	@Test
	def readsRibbonsMarkersJunctionsRouteMarkersLengthsAndSpeedLimits(): Unit = {
		val r = RouteReading.route("5d0c2a8e-7b41-4f3a-9c6e-2e8f1b7d4a90")
		val rd = RouteReading.read(context, r)

		assertEquals(6, rd.getTracks.getTracksCount)
		for (i <- 1 to 6)
			// Appending a single digit to the prefix only yields valid ids for i up to 9.
			assertNotNull(rd.getTracks.getById("a1000000-0000-4000-8000-00000000000" + i), "R" + i)

		val m = rd.getMarkers
		assertEquals(Map("Stubland Platform 1" -> "Platform 200.0", "Stubland Goods Siding" -> "Siding 300.0",
			"Stubland East Yard" -> "Destination 200.0"), trackMarkers(m))
		assertEquals("Stubland West Portal", m.getPortalMarkers.head.getDisplayName)
		assertEquals("Stubland Water Column", m.getTransferPoints.head.getDisplayName)

		// on the map (north up, 1 px a metre around (500, 300)): the straight R1 and the junction
		val img = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB)
		val g = img.createGraphics()
		// The translation by (-490, 310) puts drawing point (500, -300) at pixel (10, 10), the
		// image centre. Pixel (2, 10) lies 8 px west of that point.
		g.translate(10 - 500, 10 + 300)
		rd.getTracks.draw(Layer.RouteTrackwork, g, DrawConfigs.DEFAULT)
		// Markers are drawn after trackwork, so where both cover a pixel the marker colour wins.
		// That is why the centre reads cyan rather than the track colour.
		rd.getTracks.draw(Layer.RouteMarkers, g, DrawConfigs.DEFAULT)
		g.dispose()
		assertEquals(Color.WHITE.getRGB, img.getRGB(2, 10))
		assertEquals(Color.CYAN.getRGB, img.getRGB(10, 10))

		// partition keeps the original order inside each list, so the name lists can be compared
		// as ordered lists.
		val (inRange, outOfRange) = m.getRouteMarkersAsJava.asScala.toList.partition(_.isInRange)
		assertEquals(List("Stubland", "Stubland Junction", "Stubland East Yard"), inRange.map(_.getName))
		assertEquals(List("Far Hill"), outOfRange.map(_.getName))

		val tl = r.getTrackLengths
		assertEquals(1200, tl.getLength(LineType.MainLine), 0.01)
		assertEquals(300, tl.getLength(LineType.Passenger), 0.01)
		assertEquals(680, tl.getLength(LineType.Yard), 0.01)
		assertEquals(200, tl.getLength(LineType.Freight), 0.01)
		assertEquals(100, tl.get(TrackLengths.UNDEF_OFFSET), 0.01)
		// The total counts the undefined slot: 1200 + 300 + 680 + 200 + 100 = 2480.
		assertEquals(2480, tl.getTotalLength, 0.01)

		assertEquals(5, m.getInfoMarkers.markers().size)
		// Messages are sorted because only their content, not their order, is asserted.
		val speedLimits = m.getInfoMarkers.markers(InfoType.ShortSpeedLimitChange).asScala.map(_.getMessage).toList.sorted
		assertEquals(List("Speed limit for less than 20.0 meters at end: 10.00 @ a1000000-0000-4000-8000-000000000005",
			"Speed limit for less than 20.0 meters: 200.00-212.00 @ a1000000-0000-4000-8000-000000000001"), speedLimits)
	}

	@Test
	def readsPackedRouteWithUnnamedMarkerAndMissingTransferPointBlueprint(): Unit = {
		val r = RouteReading.route("c7e94f12-3a5b-4d8c-b1e0-6f2a9d3c5e81")
		val rd = RouteReading.read(context, r)

		assertEquals(3, rd.getTracks.getTracksCount)
		val m = rd.getMarkers
		assertEquals(Map("Branch Halt" -> "Platform 100.0", "Branch Terminus" -> "Destination 130.0",
			"Branch Siding" -> "Siding 140.0", "unnamed" -> "nil 20.0"), trackMarkers(m))
		assertEquals("Branch North Portal", m.getPortalMarkers.head.getDisplayName)
		val tp = m.getTransferPoints.head
		assertEquals("Branch Coal Stage", tp.getDisplayName)
		// without its blueprint the type is the blueprint id
		assertEquals("TKL - Core - RailNetwork\\Transfer\\Stub Coal Stage.xml", tp.getType)
		assertTrue(m.getInfoMarkers.markers().isEmpty)
		assertEquals(700, r.getTrackLengths.getLength(LineType.MainLine), 0.01)
		assertEquals(300, r.getTrackLengths.getLength(LineType.Yard), 0.01)
		assertEquals(1000, r.getTrackLengths.getTotalLength, 0.01)
		assertFalse(tp.hasMarker)
	}
}
