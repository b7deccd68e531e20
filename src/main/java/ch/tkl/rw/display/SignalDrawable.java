/*
 * Draws a railway signal as a red round head on a short stem pointing along the signal's
 * direction. At high enough zoom it also draws a label with the signal's area and number.
 * Position, direction and name are taken from the signal once, in the constructor. The y
 * coordinate is negated when drawing, so larger map y appears higher on screen.
 */
package ch.tkl.rw.display;

import ch.tkl.rw.graphics.DrawConfigs;
import ch.tkl.rw.graphics.Drawable;
import ch.tkl.rw.trackinfrastructure.Signal;
import ch.tkl.rw.types.network.SignalComponent;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.font.LineMetrics;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.List;

public class SignalDrawable implements Drawable
{
	private static final float baseLenght = 3.0f; 
	private static final float baseWidth = 0.4f;
	private static final float headDiameter = 2.0f;
	private Point2D.Double pos;
	private Point2D.Double dir;
	private Signal s;
	private String name;

	public SignalDrawable(Signal s)
	{
		this.s = s;
		pos = s.getPos();
		dir = s.getDir();
		name = extractName();
		
	}
 
	@Override
	public void draw(Graphics2D g, DrawConfigs c)
	{
		// The head's centre lies 3 units along dir from pos. pos (10,5) with dir (1,0) gives a
		// centre of (13,-5) in drawing coordinates.
		double cx = pos.x+baseLenght*dir.x;
		double cy = -(pos.y+baseLenght*dir.y);
		// The bounding box is offset by the radius of 1 so the circle is centred on (cx, cy).
		Shape s = new Ellipse2D.Double(cx-headDiameter/2, cy-headDiameter/2, headDiameter, headDiameter);
		g.setColor(Color.RED);
		g.fill(s);
		s = new Line2D.Double(pos.x, -pos.y, cx, cy);
		g.setStroke(new BasicStroke(baseWidth));
		g.draw(s);
	}
	
	@Override
	public void draw(Graphics2D g, double zoom, DrawConfigs c)
	{
		// Labels are skipped below zoom 2 and for signals with an empty name.
		if (zoom < 2) return;
		
		if (name.length() == 0) return;
		
		// The position is scaled by zoom here, so the label offsets below are in the units of the
		// caller's transform rather than map units.
		AffineTransform tt = AffineTransform.getTranslateInstance(pos.x*zoom, -pos.y*zoom);
		
		LineMetrics lm = Tracks.DEFAULT_FONT.getLineMetrics(name, Tracks.DEFAULT_FRC);
		float lineHeight = lm.getAscent() + lm.getDescent();
		Rectangle2D stringBounds = Tracks.DEFAULT_FONT.getStringBounds(name, Tracks.DEFAULT_FRC);
		int stringWidth = (int) stringBounds.getWidth();
		
		AffineTransform t = g.getTransform();
		AffineTransform tt2 = new AffineTransform(t);
		tt2.concatenate(tt);
		g.setTransform(tt2);
		
		g.setColor(new Color(0x44,0x44,0x44,0x80));
		// Half-transparent grey box that starts 3 units right of the signal, is centred vertically
		// and has 3 units of padding above and below.
		g.fillRect(3, -(int) lineHeight/2-3, 9+stringWidth,  (int) lineHeight+6);
		
		g.setColor(Color.WHITE);
		if (g.getFont() != Tracks.DEFAULT_FONT) g.setFont(Tracks.DEFAULT_FONT);
		// A baseline at ascent minus half the line height centres the text vertically on the
		// signal's y.
		g.drawString(name, 9, lm.getAscent()-lineHeight/2);
		
		// Restores the caller's transform so later drawing is not shifted.
		g.setTransform(t);
	}
	
	
	private String extractName()
	{
		// Only the first SignalComponent is used. trim drops the joining space when the area is
		// empty, so area "" and number "12" give "12".
		List<SignalComponent> components = s.getOwnedEntity().getComponents(SignalComponent.class);
		SignalComponent sc = components.get(0);
		return (sc.getArea() + " " + sc.getNumber()).trim();
	}

	
}
