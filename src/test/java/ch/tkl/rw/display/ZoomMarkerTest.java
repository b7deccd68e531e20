package ch.tkl.rw.display;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;
import java.awt.Rectangle;

import org.junit.jupiter.api.Test;

/**
 * The Ctrl-drag rubber band as RouteCanvas uses it: a 2:1 viewport showing (1000,500) to
 * (1800,900), zoomed by the factor that mouseReleased computes from it.
 */
class ZoomMarkerTest {
	private static final Point VIEW = new Point(1000, 500);

	@Test
	void dragToTheRightZoomsInToTheMarkedArea() {
		ZoomMarker zm = new ZoomMarker(1200, 600, 2.0);
		zm.resize(new Point(1400, 900));
		assertTrue(zm.isZoomIn());
		assertEquals(200, zm.getWidth());
		// the height follows the viewport's aspect ratio, not the mouse
		assertEquals(new Rectangle(1200 * 4, 600 * 4, 200 * 4, 100 * 4), zm.getScaledRect(800.0 / 200, VIEW));
	}

	@Test
	void dragToTheLeftFitsTheOldViewIntoTheMarkedArea() {
		ZoomMarker zm = new ZoomMarker(1400, 700, 2.0);
		zm.resize(new Point(1200, 500));
		assertFalse(zm.isZoomIn());
		// marked (1200,600) 200x100; the old view shrinks to a quarter and lands there
		Rectangle r = zm.getScaledRect(200.0 / 800, VIEW);
		assertEquals(new Rectangle(250 - 200, 125 - 100, 800, 400), r);
	}
}
