package ch.tkl.rw.display;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * The rubber band of a Ctrl-drag, in component coordinates, with the viewport's aspect ratio. A
 * drag to the right zooms in to the marked area, a drag to the left zooms out so that the current
 * view fits into the marked area.
 */
public class ZoomMarker
{
	private final int x0;
	private final int y0;
	private final double aspect;
	private int x1;
	private int y1;

	public ZoomMarker(int x, int y, double viewportAspect)
	{
		this.x0 = x;
		this.y0 = y;
		this.aspect = viewportAspect;
		this.x1 = x;
		this.y1 = y;
	}

	public int getWidth()
	{
		return Math.abs(x1 - x0);
	}

	private int getHeight()
	{
		return (int) Math.round(getWidth() / aspect);
	}

	public boolean isZoomIn()
	{
		return x1 >= x0;
	}

	private Rectangle getRect()
	{
		return new Rectangle(Math.min(x0, x1), Math.min(y0, y1), getWidth(), getHeight());
	}

	/**
	 * The area to show after zooming by zoomFactor, in the new component coordinates.
	 */
	public Rectangle getScaledRect(double zoomFactor, Point oldViewPos)
	{
		Rectangle r = getRect();
		if (isZoomIn())
		{
			return new Rectangle((int) (r.x * zoomFactor), (int) (r.y * zoomFactor),
					(int) (r.width * zoomFactor), (int) (r.height * zoomFactor));
		}
		// The old view shrinks into the marked area: its corner moves to oldViewPos * zoomFactor,
		// and the viewport, r.width / zoomFactor wide, starts that far left of the marker.
		int w = (int) (r.width / zoomFactor);
		int h = (int) (r.height / zoomFactor);
		return new Rectangle((int) (oldViewPos.x * zoomFactor) - (r.x - oldViewPos.x),
				(int) (oldViewPos.y * zoomFactor) - (r.y - oldViewPos.y), w, h);
	}

	/**
	 * The height follows the width, keeping the aspect ratio.
	 */
	public void resize(Point p)
	{
		x1 = p.x;
		y1 = p.y >= y0 ? y0 + getHeight() : y0 - getHeight();
	}

	public void draw(Graphics2D g2)
	{
		Rectangle r = getRect();
		g2.setColor(new Color(0, 0, 255, 32));
		g2.fill(r);
		g2.setColor(Color.BLUE);
		g2.setStroke(new BasicStroke(1));
		g2.draw(r);
	}
}
