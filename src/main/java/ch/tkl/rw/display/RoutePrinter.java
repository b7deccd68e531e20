/*
 * Presents the canvas as a one-page print job, pairing the fixed page format with a Printable that
 * draws the route through RouteCanvas.print.
 */
package ch.tkl.rw.display;

import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;

/**
 * One page in the given format with the route of the canvas.
 */
public class RoutePrinter implements Pageable
{
	private final PageFormat pageFormat;
	private final Printable printable;

	public RoutePrinter(RouteCanvas canvas, PageFormat pageFormat, boolean withMarkers)
	{
		this.pageFormat = pageFormat;
		this.printable = (g, pf, pageIndex) -> {
			// Any index other than 0 ends the job, matching the single page counted below.
			if (pageIndex != 0)
				return Printable.NO_SUCH_PAGE;
			canvas.print((Graphics2D) g, pf, withMarkers);
			return Printable.PAGE_EXISTS;
		};
	}

	@Override
	public int getNumberOfPages()
	{
		return 1;
	}

	@Override
	public PageFormat getPageFormat(int pageIndex)
	{
		// The index is ignored, so every request gets the same format.
		return pageFormat;
	}

	@Override
	public Printable getPrintable(int pageIndex)
	{
		return printable;
	}
}
