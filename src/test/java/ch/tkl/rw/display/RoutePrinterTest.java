package ch.tkl.rw.display;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.tkl.rw.StubInstallation;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

class RoutePrinterTest {

	/** File → print route with markers, on an image instead of a printer. */
	@Test
	void printsTheRouteOnOnePage() throws Exception {
		StubInstallation.use();
		RouteCanvas canvas = new RouteCanvas(null);
		try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(AppConfig.class)) {
			canvas.setRouteData(RouteReading.read(context, RouteReading.route("5d0c2a8e-7b41-4f3a-9c6e-2e8f1b7d4a90")));
		}
		PageFormat pf = new PageFormat();
		RoutePrinter printer = new RoutePrinter(canvas, pf, true);
		assertEquals(1, printer.getNumberOfPages());
		BufferedImage page = new BufferedImage((int) pf.getWidth(), (int) pf.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics2D g = page.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, page.getWidth(), page.getHeight());
		assertEquals(Printable.PAGE_EXISTS, printer.getPrintable(0).print(g, printer.getPageFormat(0), 0));
		assertEquals(Printable.NO_SUCH_PAGE, printer.getPrintable(1).print(g, printer.getPageFormat(1), 1));
		g.dispose();
		// The track tiles span x -1024..3072, y -1024..2048 and fill the imageable width of the
		// letter page, 468 pt from x 72: the main line at y 300 runs along page row 420.
		boolean drawn = false;
		for (int x = 230; x < 330; x++)
			for (int y = 417; y <= 423; y++)
				drawn |= page.getRGB(x, y) != Color.WHITE.getRGB();
		assertTrue(drawn, "main line printed");
	}
}
