/*
 * Swing canvas that paints a route's tiles, grid, tracks, scale bar and a drag-out zoom marker.
 * The user can pan by dragging, zoom with the wheel or a Ctrl-drag rectangle, and the route
 * coordinate under the pointer is reported as it moves. The route bounds and zoom feed
 * resizeCanvas, which rebuilds the component size and the forward and inverse transforms that
 * painting, the mouse handlers and the coordinate helpers all read. setViewPort and
 * setRouteDimension must be called before wheel, press or drag events arrive or a route is shown,
 * since those paths dereference the viewport and bounds. print renders the same drawables onto a
 * page at a fit-to-page scale.
 */
package ch.tkl.rw.display;

import ch.tkl.rw.graphics.DrawConfig;
import ch.tkl.rw.graphics.DrawConfigs;
import ch.tkl.rw.graphics.DrawStyle;
import ch.tkl.rw.graphics.Layer;
import ch.tkl.rw.graphics.LayeredDrawable;
import ch.tkl.rw.graphics.Massstab;
import ch.tkl.utils.Settings;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.beans.Transient;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputAdapter;

/**
 * Displays the route data
 *
 */
public class RouteCanvas extends JComponent {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Zero-width stroke, which Java2D draws as the thinnest line the device can show whatever the
	 * current scale; used for grid lines and printed outlines.
	 */
	private static final Stroke STROKE0 = new BasicStroke(0f);
	
	public static final double MAX_ANGLE_STEP = Math.PI / 64;

	private static final Color HELP_LINES = new Color(32, 32, 32);
	private static final Color TILE_LINES = new Color(96, 96, 96);

	/**
	 * Maps route coordinates to canvas pixels as x' = (x - left) * zoom and y' = (y + top) * zoom,
	 * so content drawn through it supplies y already negated, as drawTiles and the grid do.
	 * invTransform starts as this same identity object and is replaced on every resizeCanvas.
	 */
	private AffineTransform transform = new AffineTransform();
	private AffineTransform invTransform = transform;
	/**
	 * Canvas size in pixels, updated in place by resizeCanvas and handed out directly by
	 * getPreferredSize.
	 */
	private Dimension dim = new Dimension(800, 600);
	private double zoom = 1;
	private boolean gridEnabled = true;
	/**
	 * Base grid spacing in route units; drawGrid doubles it until lines are far enough apart on
	 * screen.
	 */
	private double gridWidth = 128;
	private RouteDimension d;
	private RouteData rd;
	private List<LayeredDrawable> drawables = new ArrayList<LayeredDrawable>();
	/**
	 * Drag anchor in viewport coordinates, set on a plain press and advanced on every drag step.
	 */
	private Point curDragPt;
	private JViewport myViewPort;
	/**
	 * Non-null only between a Ctrl-press and the following release.
	 */
	private ZoomMarker zm = null;
	private PositionTracker positionTracker;
	/**
	 * Route coordinate under the pointer at the last plain move, null until the first one.
	 */
	private Point2D lastRouteCoord;
	private TileType tileType = TileType.None;

	public RouteCanvas(PositionTracker positionTracker) {
		this.positionTracker = positionTracker;
		// The route bounds are still null here, so only the zoom field is set and no resize
		// happens.
		setZoom(1 / 10d);
		MouseInputAdapter mia = new MouseInputAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				RouteCanvas.this.mousePressed(e);
			}

			@Override
			public void mouseReleased(MouseEvent e) {
				RouteCanvas.this.mouseReleased(e);
			}

			@Override
			public void mouseDragged(MouseEvent e) {
				RouteCanvas.this.mouseDragged(e);
			}

			@Override
			public void mouseMoved(MouseEvent e) {
				RouteCanvas.this.mouseMoved(e);
			}

			@Override
			public void mouseWheelMoved(MouseWheelEvent e) {
				RouteCanvas.this.mouseWheelMoved(e);
			}

		};
		// One adapter serves button, motion and wheel events, each forwarding to the matching
		// method below.
		this.addMouseMotionListener(mia);
		this.addMouseListener(mia);
		this.addMouseWheelListener(mia);
		this.setBackground(Color.BLACK);
	}

	protected void mouseMoved(MouseEvent e) {
		lastRouteCoord = invTransform.transform(makeP2D(e.getPoint()), null);
		positionTracker.showCoord(lastRouteCoord);
	}

	/**
	 * Zooms by a factor of 1.1 per wheel event while keeping the route point under the pointer
	 * still. The point is mapped to route units before the zoom and back to pixels afterwards, and
	 * the view scrolls by the difference. Example: a point at pixel x 500 moves to 550 when
	 * zooming in, so the view position moves 50 pixels right. Positions are clamped at 0 only, and
	 * a zero rotation leaves the zoom unchanged.
	 */
	protected void mouseWheelMoved(MouseWheelEvent e) {

		// determine current position on route under the mouse
		Point2D.Double mouse = makeP2D(e.getPoint());
		invTransform.transform(mouse, mouse);

		// calculate new zoom factor
		if (e.getWheelRotation() > 0) {
			this.setZoom(this.zoom / 1.1);
		} else if (e.getWheelRotation() < 0) {
			this.setZoom(this.zoom * 1.1);
		}

		// adjust viewport
		Point2D.Double newMouse = new Point2D.Double();
		transform.transform(mouse, newMouse);
		Point scrollPosition = myViewPort.getViewPosition();
		int dx = (int) (newMouse.x - e.getPoint().x);
		int dy = (int) (newMouse.y - e.getPoint().y);
		scrollPosition.x += dx;
		if (scrollPosition.x < 0)
			scrollPosition.x = 0;
		scrollPosition.y += dy;
		if (scrollPosition.y < 0)
			scrollPosition.y = 0;
		myViewPort.setViewPosition(scrollPosition);
	}

	public void setViewPort(JViewport myViewPort) {
		this.myViewPort = myViewPort;
	}

	public Point2D.Double makeP2D(Point p) {
		return new Point2D.Double(p.x, p.y);
	}

	protected void mousePressed(MouseEvent e) {
		if (e.isControlDown()) {
			// Width-to-height ratio of the visible area, passed to the marker.
			double wr = 1.0 * myViewPort.getWidth() / myViewPort.getHeight();
			this.zm = new ZoomMarker(e.getPoint().x, e.getPoint().y, wr);
		} else {
			// Stored in viewport coordinates because the canvas itself moves as the view scrolls,
			// so canvas coordinates of a still pointer would change mid-drag.
			curDragPt = SwingUtilities.convertPoint(this, e.getPoint(), myViewPort);
		}
	}

	protected void mouseReleased(MouseEvent e) {
		if (zm != null) {
			// Markers narrower than 10 pixels are dropped without zooming.
			if (zm.getWidth() >= 10) {
				Point curPos = myViewPort.getViewPosition();
				double zoomFactor;
				if (zm.isZoomIn()) {
					// Zoom in so the marker's width fills the viewport, e.g. a viewport 800 wide
					// and a marker 200 wide give factor 4.
					zoomFactor = 1.0 * myViewPort.getWidth() / zm.getWidth();
				} else {
					// Zoom out by the inverse ratio, e.g. 200 over 800 gives 0.25, first scrolling
					// the view to the top-left corner.
					zoomFactor = 1.0 * zm.getWidth() / myViewPort.getWidth();
					scrollRectToVisible(new Rectangle(0, 0, 10, 10));
				}
				// Keeps the ratio setZoom actually applied, which is smaller than requested when
				// the cap of 100 bites, so the scaled rectangle matches the new size.
				zoomFactor = this.setZoom(this.zoom * zoomFactor);
				scrollRectToVisible(zm.getScaledRect(zoomFactor, curPos));
			}
			this.zm = null;
		}
		repaint();
	}

	/**
	 * A drag either resizes an active zoom marker or pans the view, and in both cases reports the
	 * route coordinate under the pointer.
	 */
	void mouseDragged(MouseEvent e) {
		// Report Position
		positionTracker.showCoord(invTransform.transform(makeP2D(e.getPoint()), null));
		// Move Viewport
		if (zm != null) {
			// Resize zoom marker
			zm.resize(e.getPoint());
			// repaint
			repaint();
		} else {
			// move
			Point nextDragPt = SwingUtilities.convertPoint(this, e.getPoint(),
					myViewPort);
			Point scrollPosition = myViewPort.getViewPosition();
			if (curDragPt != null) {
				int dx = nextDragPt.x - curDragPt.x;
				int dy = nextDragPt.y - curDragPt.y;
				// Moving the pointer right by dx scrolls the view left by dx so the content
				// follows the pointer; positions are clamped at 0 only.
				scrollPosition.x -= dx;
				if (scrollPosition.x < 0)
					scrollPosition.x = 0;
				scrollPosition.y -= dy;
				if (scrollPosition.y < 0)
					scrollPosition.y = 0;
				myViewPort.setViewPosition(scrollPosition);
			}
			curDragPt = nextDragPt;
		}
	}

	/**
	 * Installs a prototype RouteData, resets zoom to 0.1 and resizes. It then centres the viewport
	 * on the pixel of route origin (0, 0), which lies at (-left * zoom, top * zoom).
	 */
	public void setRouteDimension(RouteDimension d) {
		this.d = d;
		setRouteData(new RouteData(RouteInfo.PROTOTYPE_ROUTE));
		setZoom(1 / 10d);
		resizeCanvas();
		int x = (int) (-d.getLeft() * zoom);
		int y = (int) (+d.getTop() * zoom);
		int dx = myViewPort.getWidth() / 2;
		int dy = myViewPort.getHeight() / 2;
		scrollRectToVisible(new Rectangle(x - dx, y - dy, 2 * dx, 2 * dy));
	}

	/**
	 * Sets the new zoom factor, checks if it is valid and resizes the representation of the layout.
	 * @param zoom zoom factor
	 * @return the ratio of the applied zoom factor to the previous one
	 */
	public double setZoom(double zoom) {
		double oldZoom = this.zoom;
		// Only an upper limit of 100 applies. Example: zoom 80 asked to become 160 is capped at
		// 100, and the method returns 1.25.
		double newZoom = Math.min(100d, zoom);
		this.zoom = newZoom;
		if (d != null)
			resizeCanvas();
		return newZoom / oldZoom;
	}

	/**
	 * Requires the route bounds to be set.
	 */
	private void resizeCanvas() {
		dim.setSize(d.getWidth() * zoom, d.getHeight() * zoom);
		setSize(dim); // not mentioned in java doc ... "A component must have a
						// greater than 0x0 size to be visible, so do not set
						// the size of the component to 0,0. Instead, use the
						// method setVisible(false)."
		setPreferredSize(dim);
		transform = new AffineTransform();
		transform.scale(zoom, zoom);
		// Applied after the scale, so the translation is in route units: a point on the left edge
		// maps to pixel x 0.
		transform.translate(-d.getLeft(), d.getTop());
		try {
			// If the transform cannot be inverted, for example at zoom 0, the previous inverse
			// stays in use.
			invTransform = transform.createInverse();
		} catch (NoninvertibleTransformException e) {
		}
		revalidate();
	}

	@Override
	protected void paintComponent(Graphics g) {
		g.setColor(getBackground());
		g.fillRect(0, 0, getWidth(), getHeight());
		if (d == null)
			return;
		// Works on a copy so that transform and hint changes do not leak into the caller's
		// Graphics; the copy is disposed at the end.
		Graphics2D g2 = (Graphics2D) g.create();
		AffineTransform defaultTransform = g2.getTransform();

		// draw items in absolutes (route coordinates)
		g2.transform(transform);

		drawTiles(g2);
		drawGrid(g2, zoom);
		RenderingHints rh = new RenderingHints(null);
		// Antialiasing is switched on only from zoom 0.6 upward.
		if (zoom >= 0.6)
			rh.put(RenderingHints.KEY_ANTIALIASING,
					RenderingHints.VALUE_ANTIALIAS_ON);
		rh.put(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
		g2.setRenderingHints(rh);
		
		// we have normal route coordinates, so we can use the transform of a LayeredDrawable
		for (Layer l : Layer.WITH_TRANSFORM) {
			for (LayeredDrawable ld : drawables) {
				ld.draw(l, g2, DrawConfigs.DEFAULT);
			}
		}

		g2.setTransform(defaultTransform);
		// Second pass: keeps only the pixel offset of the route origin and passes the zoom to each
		// drawable instead of scaling the Graphics.
		g2.translate(-d.getLeft() * zoom, d.getTop() * zoom);

		// draw items with relative zoom (and route coordinates)
		for (Layer l : Layer.WITH_ZOOM) {
			for (LayeredDrawable ld : drawables) {
				ld.draw(l, g2, zoom, DrawConfigs.DEFAULT);
			}
		}
		// restore transform
		g2.setTransform(defaultTransform);
		// draw items with absolute coordinates (and zoom)
		drawMassstab(g2);
		// The zoom marker is drawn last, in plain canvas pixels, on top of the route.
		if (zm != null)
			drawMarker(g2);
		g2.dispose();
	}

	private void drawTiles(Graphics2D g2) {
		Color c = g2.getColor();
		g2.setColor(Settings.getColor(RWDSettings.TILE_COLOR));
		// Tile indices are route units divided by the 1024-unit tile size, moved one tile in from
		// each edge to skip the margin RouteDimension adds; the upper bounds are exclusive.
		// Example: an x range of 3..5 gives left 2048 and right 7168, so x runs 3, 4, 5.
		int left = (int) d.getLeft() / 1024 + 1;
		int right = (int) d.getRight() / 1024 - 1;
		int bottom = (int) d.getBottom() / 1024 + 1;
		int top = (int) d.getTop() / 1024 - 1;
		// Tile y covers route y from y*1024 to (y+1)*1024, which in the negated-y drawing space
		// puts its top edge at -(y+1)*1024.
		for (int x=left; x<right; x++)
			for (int y=bottom; y<top; y++)
				if (rd.hasTile(x, y, tileType))
					g2.fillRect(x * 1024, -(y+1) * 1024, 1024, 1024);
		g2.setColor(c);
	}
	
	public void setTileType(TileType tt) {
		this.tileType = tt;
		repaint();
	}

	/**
	 * Prints the route represented by this RouteCanvas
	 * @param g2
	 * @param pf
	 * @param withMarkers
	 */
	public void print(Graphics2D g2, PageFormat pf, boolean withMarkers) {
		if (rd == null)
			return;
		// Bounds come from the Track tile info rather than the canvas bounds, so tile infos must
		// be set.
		RouteDimension dim = rd.getTileInfo(TileType.Track).getDimension();
		// calculate scale to fit the picture into the paper, use maximum scale (keep aspect ratio)
		double scaleX = pf.getImageableWidth()/dim.getWidth();
		double scaleY = pf.getImageableHeight()/dim.getHeight();
		// The smaller ratio fits the whole route on the page and keeps the aspect ratio. Example:
		// an imageable area of 500 by 700 and a route of 10240 by 5120 give a scale of about
		// 0.0488, a picture of 500 by 250 and an offsetY of 225.
		double scale = Math.min(scaleX, scaleY);
		// calculate translation for centering the image on the page
		double offsetX = (pf.getImageableWidth()-scale * dim.getWidth())/2;
		double offsetY = (pf.getImageableHeight()-scale * dim.getHeight())/2;
		AffineTransform tt = g2.getTransform();
		g2.translate(pf.getImageableX()+offsetX, pf.getImageableY()+offsetY);
		g2.scale(scale, scale);
		g2.translate(-dim.getLeft(), dim.getTop());
		
		RenderingHints rh = new RenderingHints(null);
		rh.put(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		rh.put(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
		g2.setRenderingHints(rh);

		// for printing, adapt config (strokes)
		DrawConfigs dc = new DrawConfigs();
		// Divided by the scale so the track ribbon is 0.5 page units wide after the page
		// transform; every other style gets the zero-width stroke.
		Stroke stroke = new BasicStroke((float)(0.5 / scale));
		for (DrawStyle ds : DrawStyle.values())
			dc.putConfig(ds, new DrawConfig(Color.BLACK, null, STROKE0, null));
		dc.putConfig(DrawStyle.TrackRibbon, new DrawConfig(Color.BLACK, null, stroke, null));
		
		for (Layer l : Layer.WITH_TRANSFORM) {
			for (LayeredDrawable ld : drawables) {
				ld.print(l, g2, dc);
			}
		}
		
		// get route name from RouteInfo
		String title = rd.getRouteInfo().getRouteName();
		g2.setTransform(tt);
		g2.translate(pf.getImageableX(), pf.getImageableY());
		Font font = g2.getFont();
		FontRenderContext frc  = g2.getFontRenderContext();
		TextLayout tl = new TextLayout(title, font, frc);
		// The title is centred horizontally on the imageable area, with its baseline one ascent
		// below the top.
		tl.draw(g2, (float)(pf.getImageableWidth()-tl.getAdvance())/2, tl.getAscent());

		if (withMarkers) {
			// print route marker names
			g2.setTransform(tt);
			// Moves the origin to route (0, 0) in page units, so each marker can be placed at its
			// offset times scale.
			g2.translate(pf.getImageableX()+offsetX-dim.getLeft()*scale,
					pf.getImageableY()+offsetY+dim.getTop()*scale);
			g2.setFont(font.deriveFont(8f));
			printRouteMarkers(g2, scale);
		}
	}

	private void drawMassstab(Graphics2D g2) {
		Container parent = getParent();
		// getX and getY are the canvas's offset in its parent, negative when scrolled, so
		// subtracting them puts the scale bar 10 pixels inside the parent's lower-right corner, in
		// canvas pixels.
		int x = parent.getWidth() - 10 - getX();
		int y = parent.getHeight() - 10 - getY();
		Massstab.draw(g2, x, y, zoom);
	}

	private void printRouteMarkers(Graphics2D g2, double scale) {
		for (RouteMarker rm : rd.getMarkers().getRouteMarkersAsJava())
			printRouteMarker(g2, rm, scale);
		
	}

	private void printRouteMarker(Graphics2D g2, RouteMarker rm, double scale) {
		// Draws a translucent box holding the marker name just right of the marker offset, which
		// is scaled and has y negated to match the page origin; markers out of range are skipped.
		if (!rm.isInRange()) return;
		Point2D.Double pos = rm.getOffset();
		AffineTransform tt = AffineTransform.getTranslateInstance(pos.x*scale, -pos.y*scale);
		Font f = g2.getFont();
		LineMetrics lm = f.getLineMetrics(rm.getName(), g2.getFontRenderContext());
		float lineHeight = lm.getAscent() + lm.getDescent();
		// The width is measured with Tracks.DEFAULT_FONT while the height uses the current font.
		Rectangle2D stringBounds = Tracks.DEFAULT_FONT.getStringBounds(rm.getName(), g2.getFontRenderContext());
		int stringWidth = (int) stringBounds.getWidth();
		// Saved so the shared transform is restored after this marker.
		AffineTransform t = g2.getTransform();
		AffineTransform tt2 = new AffineTransform(t);
		tt2.concatenate(tt);
		g2.setTransform(tt2);
		// Marker
		g2.setColor(new Color(204, 204, 204, 64));
		// The box is centred vertically on the marker point, with 3 units of padding above and
		// below, and starts 13 units to its right; the text starts at 19.
		g2.fillRect(13, -(int)lineHeight/2-3, 9+stringWidth, (int)lineHeight+6);
		// Text
		g2.setColor(Color.BLACK);
		// A baseline at the ascent minus half the line height centres the text vertically on the
		// marker point.
		g2.drawString(rm.getName(), 19, lm.getAscent()-lineHeight/2);
		g2.setTransform(t);
	}

	private void drawMarker(Graphics2D g2) {
		zm.draw(g2);
	}

	private void drawGrid(Graphics2D g2, double scale) {
		if (!gridEnabled)
			return;
		if (d == null)
			return;
		Color c = g2.getColor();
		g2.setColor(Color.darkGray);
		g2.setStroke(STROKE0);
		drawGridX(g2, scale);
		drawGridY(g2, scale);
		g2.setColor(c);
	}

	private interface GridLineDrawer {
		public void draw(Graphics2D g, double pos, double min, double max);
	}

	/**
	 * Draws a line of constant y at pos from x min to x max; GLD_HORIZONTAL draws the constant-x
	 * counterpart.
	 */
	private static final GridLineDrawer GLD_VERTICAL = new GridLineDrawer() {

		@Override
		public void draw(Graphics2D g, double pos, double min, double max) {
			g.draw(new Line2D.Double(min, pos, max, pos));
		}
	};

	private static final GridLineDrawer GLD_HORIZONTAL = new GridLineDrawer() {

		@Override
		public void draw(Graphics2D g, double pos, double min, double max) {
			g.draw(new Line2D.Double(pos, min, pos, max));
		}
	};

	/**
	 * Draws evenly spaced lines from from to to, each spanning min to max, in route units with y
	 * negated.
	 */
	private void drawGrid(Graphics2D g, double from, double to, double min,
			double max, GridLineDrawer gld, double scale) {
		// skalierte Gittermaschenweite (initial 128 Einheiten, also 1/8 eines Tiles)
		double gw = gridWidth;
		// Doubles the spacing until it is at least 32 pixels on screen or reaches one tile.
		// Example: at zoom 0.1, a spacing of 128 gives 12.8 pixels and 256 gives 25.6, so 512
		// (51.2 pixels) is used.
		while (gw * scale < 32 && gw < 1024)
			gw *= 2;
		// The parameter is reused as the alignment step of at least one tile, so the first line
		// falls on a tile boundary. Because the spacing starts at 128 and only doubles, every tile
		// boundary is then hit exactly.
		scale = Math.max(1024, gw);
		double posMin = scale * Math.floor(from / scale);
		double posMax = scale * Math.ceil(to / scale);
		for (double pos = posMin; pos <= posMax; pos += gw) {
			// Lines on tile boundaries get the lighter tile colour and the rest get the darker
			// help colour.
			if (pos % 1024 == 0)
				g.setColor(TILE_LINES);
			else
				g.setColor(HELP_LINES);
			gld.draw(g, pos, min, max);
		}
	}

	/**
	 * Horizontal lines at the negated y positions of the route, spanning its full width; drawGridY
	 * draws the vertical ones.
	 */
	private void drawGridX(Graphics2D g2, double scale) {
		drawGrid(g2, -d.getTop(), -d.getBottom(), d.getLeft(), d.getRight(),
				GLD_VERTICAL, scale);
	}

	private void drawGridY(Graphics2D g2, double scale) {
		drawGrid(g2, d.getLeft(), d.getRight(), -d.getTop(), -d.getBottom(),
				GLD_HORIZONTAL, scale);
	}

	/**
	 * Returns the live dim object, so its value follows later resizes.
	 */
	@Override
	@Transient
	public Dimension getPreferredSize() {
		return dim;
	}

	/**
	 * Only the tracks of the given data are painted, and the data must be non-null because its
	 * tracks are read at once. The repaint is queued on the event thread.
	 */
	public void setRouteData(RouteData routeData) {
		this.rd = routeData;
		drawables.clear();
		drawables.add(rd.getTracks());
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				repaint();
			}
		});
	}

	public double getZoom() {
		return zoom;
	}

	
	/**
	 * Converts a position with absolute coordinates (initial origin in the utmost bottom left corner
	 * in units of fine tiles size) into a relative position depending on the current zoom        
	 * @param pos
	 * @return
	 */
	public Point2D.Double toAbsolute(Point2D.Double pos) {
		Point2D.Double result = new Point2D.Double();
		// Example: with left -2048, top 5120 and zoom 0.1, route point (0, 0) becomes (204.8,
		// 512).
		result.x = (pos.x - d.getLeft()) * zoom;
		result.y = (-pos.y + d.getTop()) * zoom;
		return result;
	}

	public void scrollToVisible(Point2D.Double pos) {
		// Uses the same mapping as toAbsolute and asks for a viewport-sized rectangle centred on
		// that pixel.
		double x = (-d.getLeft() + pos.x) * zoom;
		double y = (+d.getTop() -pos.y) * zoom;
		int w = myViewPort.getWidth();
		int h = myViewPort.getHeight();
		Rectangle r = new Rectangle((int)x-w/2, (int)y-h/2, w, h);
		scrollRectToVisible(r);
	}

	/**
	 * Not updated while dragging.
	 */
	public Point2D getLastRouteCoord() {
		return lastRouteCoord;
	}

}
