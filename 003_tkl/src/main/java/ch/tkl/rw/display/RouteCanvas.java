package ch.tkl.rw.display;

import ch.tkl.rw.graphics.DrawConfig;
import ch.tkl.rw.graphics.DrawConfigs;
import ch.tkl.rw.graphics.DrawStyle;
import ch.tkl.rw.graphics.Layer;
import ch.tkl.rw.graphics.LayeredDrawable;

import java.awt.BasicStroke;
import java.awt.Color;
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
 * Swing view of a route. Drawing coordinates map to canvas pixels as ((x-left)*zoom,
 * (y+top)*zoom), and route y is negated before drawing, so north is up. Example: left=-1024,
 * top=3072, zoom=0.1 puts route point (0,0) at pixel (102.4, 307.2).
 */
public class RouteCanvas extends JComponent {
	private static final long serialVersionUID=1L;
	/**
	 * A zero width gives the thinnest line the device can draw, whatever transform is applied.
	 */
	private static final Stroke STROKE0=new BasicStroke(0);
	public static final double MAX_ANGLE_STEP=0.04908738521234052;
	private static final Color HELP_LINES=new Color(32,32,32);
	private static final Color TILE_LINES=new Color(96,96,96);
	
	private AffineTransform transform,invTransform;
	private Dimension dim;
	private double zoom;
	private boolean gridEnabled=true;
	private double gridWidth=128;
	private RouteDimension d;
	private RouteData rd;
	private List<LayeredDrawable> drawables=new ArrayList<>();
	private Point curDragPt;
	private JViewport myViewPort;
	private ZoomMarker zm=null;
	private StatusBar sb;
	private Point2D lastRouteCoord;

	public RouteCanvas(RouteDimension rd,StatusBar sb) {
		super();
		transform=new AffineTransform();
		// The identity transform is its own inverse, so this stays valid until resizeCanvas
		// replaces both transforms.
		invTransform=transform;
		dim=new Dimension(800,600);
		zoom=1.0;
		this.d=rd;
		this.sb=sb;
		// d is already assigned, so this call also sizes the canvas and builds the transforms.
		setZoom(0.1);
		MouseInputAdapter mia=new MouseInputAdapter() {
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
		addMouseMotionListener(mia);
		addMouseListener(mia);
		addMouseWheelListener(mia);
		setBackground(Color.BLACK);
	}
	
	protected void mouseMoved(MouseEvent e) {
		Point2D.Double c=makeP2D(e.getPoint());
		// Kept in drawing coordinates, so y carries the negated route sign.
		lastRouteCoord=invTransform.transform(c,null);
		sb.showCoord(lastRouteCoord);
		sb.showCoord2(lastRouteCoord);
	}
	
	protected void mouseWheelMoved(MouseWheelEvent e) {
		// Map the mouse location to its position in the absolute area, this will be the
		// center of our new viewport.
		// We will save this coordinate in unzoomed coordinates!
		Point2D.Double mouse=makeP2D(e.getPoint());
		// This must happen before setZoom, which replaces both transforms.
		invTransform.transform(mouse,mouse); // absolute mouse pos -> unzoomed absolute position
		// Rotation<0 -> zoom in
		// Rotation>0 -> zoom out
		if (e.getWheelRotation()>0) {
			// Each wheel notch changes the zoom by a factor of 1.1.
			setZoom(zoom/1.1);
		} else if (e.getWheelRotation()<0) {
			setZoom(zoom*1.1);
		}
		// Now that we have changed the zoom, we will map back the selected center of the view.
		Point2D.Double newMouse=new Point2D.Double();
		transform.transform(mouse,newMouse); 
		// Scroll so that the same route point stays under the mouse pointer
		Point scrollPosition=myViewPort.getViewPosition();
		// The difference is truncated to whole pixels, so repeated zooming can drift by a pixel.
		int dx=(int)(newMouse.x-e.getPoint().x);
		int dy=(int)(newMouse.y-e.getPoint().y);
		scrollPosition.x+=dx;
		// Only the lower bound is clamped here; the viewport limits the upper end itself.
		if (scrollPosition.x<0) scrollPosition.x=0;
		scrollPosition.y+=dy;
		if (scrollPosition.y<0) scrollPosition.y=0;
		myViewPort.setViewPosition(scrollPosition);
	}
	
	public void setViewPort(JViewport myViewPort) {
		this.myViewPort=myViewPort;
	}
	
	public Point2D.Double makeP2D(Point p) {
		return new Point2D.Double(p.x,p.y);
	}
	
	protected void mousePressed(MouseEvent e) {
		if (e.isControlDown()) {
			// The marker keeps the viewport's width/height ratio.
			double wr=1.0*myViewPort.getWidth()/myViewPort.getHeight();
			zm=new ZoomMarker(e.getPoint().x,e.getPoint().y,wr);
		} else {
			// TODO for rapid dragging, we could base the drag events on the original viewport
			curDragPt=SwingUtilities.convertPoint(this,e.getPoint(),myViewPort);
		}
	}
	
	protected void mouseReleased(MouseEvent e) {
		// Markers narrower than 10 px are ignored, but zm is cleared either way.
		if (zm!=null && zm.getWidth()>=10) {
			// Convert to new pos/zoom relative to current pos. Point in canvas space must end up in the upper left corner of the viewport
			Point curPos=myViewPort.getViewPosition();
			double zoomFactor;
			if (zm.isZoomIn()) {
				// Example: an 800 px viewport and a 200 px marker give a zoom factor of 4.
				zoomFactor=1.0*myViewPort.getWidth()/zm.getWidth();
			} else {
				zoomFactor=1.0*zm.getWidth()/myViewPort.getWidth();
				scrollRectToVisible(new Rectangle(0,0,10,10));
			}
			setZoom(zoom*zoomFactor);
			scrollRectToVisible(zm.getScaledRect(zoomFactor,curPos));
		}
		zm=null;
		repaint();
	}

	void mouseDragged(MouseEvent e) {
		Point2D.Double c=makeP2D(e.getPoint());
		sb.showCoord(invTransform.transform(c,null));
		if (zm!=null) {
			zm.resize(e.getPoint());
			repaint();
		} else {
			Point nextDragPt=SwingUtilities.convertPoint(this,e.getPoint(),myViewPort);
			Point scrollPosition=myViewPort.getViewPosition();
			if (curDragPt!=null) {
				int dx=nextDragPt.x-curDragPt.x;
				int dy=nextDragPt.y-curDragPt.y;
				// Dragging the content right moves the view position left, hence the subtraction.
				scrollPosition.x-=dx;
				if (scrollPosition.x<0) scrollPosition.x=0;
				scrollPosition.y-=dy;
				if (scrollPosition.y<0) scrollPosition.y=0;
				myViewPort.setViewPosition(scrollPosition);
			}
			curDragPt=nextDragPt;
		}
	}
	
	public void setRouteDimension(RouteDimension d) {
		this.d=d;
		// Switching dimensions discards the current route and shows the prototype route.
		setRouteData(new RouteData(RouteInfo.PROTOTYPE_ROUTE));
		setZoom(0.1);
		resizeCanvas();
		// Canvas position of the route origin. Example: left=-2048 at zoom 0.1 gives x=204.
		int x=(int)(-d.getLeft()*zoom);
		int y=(int)(d.getTop()*zoom);
		int dx=myViewPort.getWidth()/2;
		int dy=myViewPort.getHeight()/2;
		// Center the view on the coordinate origin, which lies at -left/top in canvas space
		scrollRectToVisible(new Rectangle(x-dx,y-dy,2*dx,2*dy));
	}
	
	public void setZoom(double zoom) {
		// Only an upper bound is applied; smaller values pass unchanged.
		this.zoom=Math.min(100, zoom); // In case we want to limit the maximum zoom factor
		// Before a dimension exists, only the value is stored.
		if (d!=null)
			resizeCanvas();
	}

	private void resizeCanvas() {
		// Example: an 8192x6144 route at zoom 0.1 gives an 819x614 canvas.
		dim.setSize(d.getWidth()*zoom,d.getHeight()*zoom);
		setSize(dim);
		setPreferredSize(dim);
		// Rebuilt from scratch, so earlier zoom levels never accumulate.
		transform=new AffineTransform();
		transform.scale(zoom, zoom);
		// Move the top left edge to 0/0
		transform.translate(-d.getLeft(),d.getTop());
		try {
			invTransform=transform.createInverse();
		} catch (NoninvertibleTransformException e) {
			// can´t happen, since transformation will always be either translate or scale -> both have valid inverse
		}

		// Lets the enclosing scroll pane pick up the new preferred size.
		revalidate();
	}
	
	@Override
	protected void paintComponent(Graphics g) {
		// First, fill the background
		g.setColor(getBackground());
		// The background is filled before the null check, so an uninitialised canvas still shows
		// it.
		g.fillRect(0,0,getWidth(),getHeight());
		if (d==null) // Data not initialized yet
			return;
		// Works on a copy so that transform and hint changes do not leak to other painting; it is
		// disposed at the end.
		Graphics2D g2=(Graphics2D)g.create();
		AffineTransform defaultTransform=g2.getTransform();
		// Apply global transformation
		g2.transform(transform);
		// Grid -> use global transform
		drawGrid(g2,zoom);
		// Tracks -> use global transform
		RenderingHints rh=new RenderingHints(null);
		// Antialiasing is used only from zoom 0.6 upward.
		if (zoom>=0.6)
			rh.put(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
		rh.put(RenderingHints.KEY_RENDERING,RenderingHints.VALUE_RENDER_QUALITY);
		g2.setRenderingHints(rh);
		// Layers form the outer loop, so each layer of every drawable lies above all lower layers.
		for (Layer l:Layer.WITH_TRANSFORM) {
			for (LayeredDrawable ld:drawables) {
				ld.draw(l,g2,DrawConfigs.DEFAULT);
			}
		}
		// Tasks that required zoom-independent coordinates: text as well as distance marker
		// -> set g2 to new transform, but without zoom
		g2.setTransform(defaultTransform);
		// Same offset as the main transform but unscaled, so text keeps a fixed pixel size and
		// drawables scale positions by zoom themselves.
		g2.translate(-d.getLeft()*zoom, d.getTop()*zoom);
		for (Layer l:Layer.WITH_ZOOM) {
			for (LayeredDrawable ld:drawables) {
				ld.draw(l,g2,zoom,DrawConfigs.DEFAULT);
			}
		}
		if (zm!=null) {
			// The zoom marker is drawn in plain component pixels.
			g2.setTransform(defaultTransform);
			drawMarker(g2);
		}
		g2.dispose();
	}
	
	public void print(Graphics2D g2,PageFormat pf,boolean withMarkers) {
		if (d==null)
			return;
		// Calculate scale (unzoomed 1/1, i.e. 1 track unit corresponds to a single unzoomed pixel
		double scaleX=pf.getImageableWidth()/d.getWidth();
		double scaleY=pf.getImageableHeight()/d.getHeight();
		// The smaller factor keeps the aspect ratio. Example: 500x700 paper and an 8192x6144 route
		// give min(0.061, 0.114) = 0.061.
		double scale=Math.min(scaleX,scaleY);
		// Calculate offset to center image on paper
		double offsetX=(pf.getImageableWidth()-scale*d.getWidth())/2.0;
		double offsetY=(pf.getImageableHeight()-scale*d.getHeight())/2.0;
		// save transform to draw print title
		AffineTransform tt=g2.getTransform();
		// Map upper left of imageable area on (0,0) draw position
		g2.translate(pf.getImageableX()+offsetX,pf.getImageableY()+offsetY);
		// scale the coordinates to drawable area
		g2.scale(scale,scale);
		// Move top left of the layout to 0/0, remaining coordinate origin at -left/top
		g2.translate(-d.getLeft(),d.getTop());
		RenderingHints rh=new RenderingHints(null);
		rh.put(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
		rh.put(RenderingHints.KEY_RENDERING,RenderingHints.VALUE_RENDER_QUALITY);
		g2.setRenderingHints(rh);
		DrawConfigs dc=new DrawConfigs();
		// Divided by scale so the ribbon ends up 0.5 units wide on paper.
		Stroke s=new BasicStroke((float)(0.5/scale));
		// Every style is first set to a black hairline; the ribbon is then overridden.
		for (DrawStyle ds:DrawStyle.values()) // default draw config for printing
			dc.putConfig(ds,new DrawConfig(Color.BLACK,null,STROKE0,null));
		dc.putConfig(DrawStyle.TrackRibbon, new DrawConfig(Color.BLACK,null,s,null)); // except for track ribbon
		// And draw what we have
		for (Layer l:Layer.WITH_TRANSFORM)
			for (LayeredDrawable ld:drawables)
				ld.print(l,g2,dc);
		String title=rd.getRouteInfo().getRouteName();
		// Write title
		g2.setTransform(tt);
		g2.translate(pf.getImageableX(),pf.getImageableY());
		Font font=g2.getFont();
		FontRenderContext frc=g2.getFontRenderContext();
		TextLayout tl=new TextLayout(title,font,frc);
		// Centred horizontally; a baseline at the ascent puts the top of the text on the top edge
		// of the imageable area.
		tl.draw(g2,(float)(pf.getImageableWidth()-tl.getAdvance())/2,tl.getAscent());

		if (withMarkers) {
			// draw route markers
			// Map upper left of imageable area on (0,0) draw position
			g2.setTransform(tt);
			// Same origin as the drawing transform above but without scaling, so marker text is
			// not scaled and positions are multiplied by scale instead.
			g2.translate(pf.getImageableX()+offsetX-d.getLeft()*scale,pf.getImageableY()+offsetY+d.getTop()*scale);
			g2.setFont(font.deriveFont(8));
			printRouteMarkers(g2,scale);
		}
	}
	
	private void printRouteMarkers(Graphics2D g2,double scale) {
		for (RouteMarker rm:rd.getMarkers().getRouteMarkers2()) {
			printRouteMarker(g2,rm,scale);
		}
	}
	
	// Text marker drawing, adapted for zoom independence
	private void printRouteMarker(Graphics2D g2,RouteMarker rm,double scale) {
		if (!rm.isInRange())
			return;
		Point2D.Double pos=rm.getOffset();
		// Convert to current draw position
		AffineTransform tt=AffineTransform.getTranslateInstance(pos.x*scale,-pos.y*scale);
		Font f=g2.getFont();
		LineMetrics lm=f.getLineMetrics(rm.getName(),g2.getFontRenderContext());
		float lineHeight=lm.getAscent()+lm.getDescent();
		// for background determination
		Rectangle2D r = Tracks.f.getStringBounds(rm.getName(), g2.getFontRenderContext());
		int stringWidth=(int)r.getWidth();
		// concatenate with current transformation
		AffineTransform t=g2.getTransform();
		AffineTransform tt2=new AffineTransform(t);
		tt2.concatenate(tt);
		g2.setTransform(tt2);
		g2.setColor(new Color(204,204,204,64));
		// The box starts 13 px right of the marker and is vertically centred on it with 3 px
		// padding.
		g2.fillRect(10+3,-(int)lineHeight/2-3,6+3+stringWidth,(int)lineHeight+6);
		g2.setColor(Color.BLACK);
		// Text starts 6 px inside the box; this baseline centres the line vertically on the
		// marker.
		g2.drawString(rm.getName(),10+3+6,lm.getAscent()-lineHeight/2);
		// Restores the caller's transform so the next marker starts from the same origin.
		g2.setTransform(t);
	}

	private void drawMarker(Graphics2D g2) {
		zm.draw(g2);
	}
	
	private void drawGrid(Graphics2D g2,double scale) {
		if (!gridEnabled)
			return;
		if (d==null)
			return;
		Color c=g2.getColor();
		g2.setColor(Color.darkGray);
		g2.setStroke(STROKE0);
		
		drawGridX(g2,scale);
		drawGridY(g2,scale);
		g2.setColor(c);
	}
	
	private static interface GridLineDrawer {
		 void draw(Graphics2D g,double pos,double min,double max);
	}
	 
	private static final GridLineDrawer GLD_VERTICAL=new GridLineDrawer() {
			@Override
			public void draw(Graphics2D g,double pos,double min, double max) {
				// pos = y coordinate to draw horizontal line
				// min = minX
				// max = maxX
				g.draw(new Line2D.Double(min,pos,max,pos));
			}
	};
	
	private static final GridLineDrawer GLD_HORIZONTAL=new GridLineDrawer() {
		@Override
		public void draw(Graphics2D g,double pos,double min, double max) {
			// pos = x coordinate to draw vertical line
			// min = minY
			// max = maxY
			g.draw(new Line2D.Double(pos,min,pos,max));
		}
	 };
	 
	private void drawGrid(Graphics2D g,double from,double to,double min,double max,GridLineDrawer gld,double scale) {
		double gw=gridWidth;
		// Doubles the spacing until lines are at least 32 px apart on screen, capped at 1024.
		// Example: 128 at scale 0.1 becomes 512 (51.2 px).
		while (gw*scale<32 && gw<1024)
			gw*=2;
		// scale is reused as the alignment step, so the loop always hits the multiples of 1024.
		scale=Math.max(1024,gw);
		double posMin=scale*Math.floor(from/scale);
		double posMax=scale*Math.ceil(to/scale);
		for (double pos=posMin;pos<=posMax;pos+=gw) {
			// Multiples of 1024 get the tile colour; these colours override the dark gray set by
			// the caller.
			if (pos%1024==0)
				g.setColor(TILE_LINES);
			else
				g.setColor(HELP_LINES);
			gld.draw(g,pos,min,max);
		}
	}
	
	private void drawGridX(Graphics2D g2,double scale) {
		// The y range is negated to match the drawing coordinates.
		drawGrid(g2,-d.getTop(),-d.getBottom(),d.getLeft(),d.getRight(),GLD_VERTICAL,scale);
	}

	private void drawGridY(Graphics2D g2,double scale) {
		drawGrid(g2,d.getLeft(),d.getRight(),-d.getTop(),-d.getBottom(),GLD_HORIZONTAL,scale);
	}

	@Override
	@Transient
	public Dimension getPreferredSize() {
		// Returns the live instance that resizeCanvas mutates.
		return dim;
	}
	
	public void setRouteData(RouteData routeData) {
		this.rd=routeData;
		// Cleared so that drawables of the previous route are not painted.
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
	 * Same mapping as the transform, with route y negated.
	 */
	public Point2D.Double toAbsolute(Point2D.Double pos) {
		Point2D.Double result=new Point2D.Double();
		result.x=(pos.x-d.getLeft())*zoom;
		result.y=(-pos.y+d.getTop())*zoom;
		return result;
	}
	
	public void scrollToVisible(Point2D.Double pos) {
		double x=(-d.getLeft()+pos.x)*zoom;
		double y=(d.getTop()-pos.y)*zoom;
		int w=myViewPort.getWidth();
		int h=myViewPort.getHeight();
		// A viewport-sized rectangle centred on pos.
		Rectangle r=new Rectangle((int)x-w/2,(int)y-h/2,w,h);
		scrollRectToVisible(r);
	}

	public Point2D getLastRouteCoord() {
		return lastRouteCoord;
	}


}
