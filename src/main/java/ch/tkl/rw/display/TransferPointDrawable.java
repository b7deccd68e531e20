/*
 * Draws a transfer point on a zoomed map as a magenta ring with its localised name on a
 * translucent grey label. The map position is resolved once, when the object is built, from the
 * curve container at the point's offset. Only the zoom-aware draw paints anything; the plain draw
 * is empty.
 */
package ch.tkl.rw.display;

import ch.tkl.rw.graphics.DrawConfigs;
import ch.tkl.rw.graphics.Drawable;
import ch.tkl.rw.types.network.NetworkRibbonUnstreamed;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public final class TransferPointDrawable implements Drawable {

	private final TransferPoint tp;
	private final Point2D.Double pos;

	public TransferPointDrawable(NetworkRibbonUnstreamed.CurveContainerUnstreamed cc, TransferPoint tp) {
		this.pos = cc.getPos(tp.getOffset());
		this.tp = tp;
	}

	@Override
	public void draw(Graphics2D g, DrawConfigs configs) {
	}

	@Override
	public void draw(Graphics2D g, double zoom, DrawConfigs configs) {
		// Below zoom 1.0 nothing is drawn.
		if (zoom<1.0) return;
		
		// Map y is negated because screen y grows downward; x and y are scaled by zoom.
		AffineTransform at = AffineTransform.getTranslateInstance(pos.x * zoom,
				-pos.y * zoom);

		Rectangle2D sb = Tracks.DEFAULT_FONT.getStringBounds(tp.getLocalisedName(),
				Tracks.DEFAULT_FRC);
		// Label size is measured with the shared font and render context, and truncated to whole
		// pixels.
		int w = (int) sb.getWidth();
		int h = (int) sb.getHeight();

		AffineTransform save = g.getTransform();
		AffineTransform all = new AffineTransform(save);
		all.concatenate(at);
		g.setTransform(all);
		// Ring of radius 16 pixels centred on the point, unaffected by zoom.
		Shape c = new Ellipse2D.Double(-16,-16, 32,32);
		g.setColor(Color.MAGENTA);
		g.draw(c);
		
		g.setColor(new Color(0x44, 0x44, 0x44, 128));
		// At zoom 2 the baseline sits at -2.6, so the box top is at -(h + 2.6) cast to int, with a
		// 3-pixel margin.
		g.fillRect(-3, -(int)(h + 1.3 * zoom), 3 + w + 3, h + 3 + 3);

		g.setColor(Color.WHITE);
		if (!(g.getFont() == Tracks.DEFAULT_FONT)) {
			g.setFont(Tracks.DEFAULT_FONT);
		}
		g.drawString(tp.getLocalisedName(), 0f, (float) (-1.3 * zoom));
		
		// Restores the caller's transform so later drawables are not shifted.
		g.setTransform(save);
		
	}

}
