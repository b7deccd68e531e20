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
	private Point2D.Double pos;
	private Point2D.Double dir;
	private Signal s;
	private String name;

	public SignalDrawable(Signal s)
	{
		this.s=s;
		pos=s.getPos();
		dir=s.getDir();
		name=extractName();
	}

	@Override
	public void draw(Graphics2D g, DrawConfigs c)
	{
		// The dot sits 3 units from the signal along dir, with y negated for screen space; pos
		// (10,5) and dir (1,0) give a centre of (13,-5).
		double cx=pos.x+dir.x*3;
		double cy=-(pos.y+dir.y*3);
		Shape s=new Ellipse2D.Double(cx-1, cy-1, 2, 2);
		g.setColor(Color.RED);
		g.fill(s);
		// The 0.4 stroke line joins the signal position to the dot, showing which way it faces.
		s=new Line2D.Double(pos.x,-pos.y, cx,cy);
		g.setStroke(new BasicStroke(0.4f));
		g.draw(s);
	}

	@Override
	public void draw(Graphics2D g, double zoom, DrawConfigs c)
	{
		// Labels only appear from zoom 2 upward, and a signal with an empty name gets none.
		if (zoom<2)
			return;
		if (name.length()==0)
			return;
		// Only the position is multiplied by zoom, not the font, so the label keeps its size at
		// any zoom.
		AffineTransform tt=AffineTransform.getTranslateInstance(pos.x*zoom, -pos.y*zoom);
		LineMetrics lm=Tracks.f.getLineMetrics(name, Tracks.DEFAULT_FRC);
		float lineHeight=lm.getAscent()+lm.getDescent();
		Rectangle2D stringBounds=Tracks.f.getStringBounds(name, Tracks.DEFAULT_FRC);
		int stringWidth=(int)stringBounds.getWidth();
		AffineTransform t=g.getTransform();
		AffineTransform tt2=new AffineTransform(t);
		tt2.concatenate(tt);
		g.setTransform(tt2);
		g.setColor(new Color(0x44,0x44,0x44,128));
		// The box runs from x=3 to 12+stringWidth, giving 6 units of padding before the text at
		// x=9, 3 after it, and 3 above and below.
		g.fillRect(3, -(int)lineHeight/2-3, 9+stringWidth, (int)lineHeight+6);
		g.setColor(Color.WHITE);
		if (g.getFont()!=Tracks.f)
			g.setFont(Tracks.f);
		// This baseline centres the text vertically on the signal position.
		float y=lm.getAscent()-lineHeight/2;
		g.drawString(name, 9, y);
		// Restoring the saved transform keeps later drawables from inheriting this offset.
		g.setTransform(t);
	}

	private String extractName()
	{
		List<SignalComponent> components = s.getOwnedEntity().getComponents(SignalComponent.class);
		// This expects at least one SignalComponent, since get(0) throws on an empty list; trim
		// drops the space when area or number is empty.
		SignalComponent sc=components.get(0);
		String name=(sc.getArea()+" "+sc.getNumber()).trim();
		return name;
	}
}
