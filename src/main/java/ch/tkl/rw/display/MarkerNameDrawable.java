/*
 * Draws a track marker's localised name as a label lying along the track on a translucent dark
 * box. Position and direction are sampled from the curve once, at construction. Only the
 * zoom-aware draw paints, and it restores the caller's transform afterwards.
 */
package ch.tkl.rw.display;

import ch.tkl.rw.graphics.DrawConfigs;
import ch.tkl.rw.graphics.Drawable;
import ch.tkl.rw.types.network.NetworkRibbonUnstreamed;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public final class MarkerNameDrawable implements Drawable {
    private final double dir;
    private final Point2D.Double pos;
    private final TrackMarker m;

    public MarkerNameDrawable(NetworkRibbonUnstreamed.CurveContainerUnstreamed cc, TrackMarker m, double start) {
        this.m = m;
        this.pos = cc.getPos(start);
        dir = cc.getDirection(start);
    }

    @Override
    public void draw(Graphics2D g, DrawConfigs c) {

    }

    @Override
    public void draw(Graphics2D g, double zoom, DrawConfigs c) {
        if (zoom < 1) {
            return; // don't draw this at all
        }
        // Tests a 200 by 200 pixel square centred on the anchor against the clip region.
        if (g.hitClip((int) (pos.x * zoom - 100), (int) (-pos.y * zoom - 100), 200, 200) == false) {
            return; // not on screen
        }

        AffineTransform tt = AffineTransform.getTranslateInstance(pos.x * zoom, -pos.y * zoom);
        Rectangle2D stringBounds = Tracks.DEFAULT_FONT.getStringBounds(m.getLocalisedName(), Tracks.DEFAULT_FRC);
        int stringWidth = (int) stringBounds.getWidth();
        int stringHeight = (int) stringBounds.getHeight();
        // Keeps the text upright. For a direction beyond ±90 degrees, such as π, rotating by π −
        // dir gives 0, and shifting left by the text width makes the label end at the anchor.
        if (Math.abs(dir) <= Math.PI / 2) {
            // direct rotation
            tt.rotate(-dir);
        } else {
            tt.rotate(Math.PI - dir);
            tt.translate(-stringWidth, 0);
        }
        AffineTransform t = g.getTransform();
        if (g.getFont() != Tracks.DEFAULT_FONT) {
            g.setFont(Tracks.DEFAULT_FONT);
        }

        AffineTransform tt2 = new AffineTransform(t);
        tt2.concatenate(tt);
        g.setTransform(tt2);
        g.setColor(new Color(0x44, 0x44, 0x44, 128));
        // The box sits above a baseline raised 1.3 pixels per zoom unit, with 3 pixels of padding
        // on each side.
        g.fillRect(-3, (int) -(stringHeight + 1.3 * zoom), 6 + stringWidth, stringHeight + 6);
        g.setColor(Color.WHITE);
        g.drawString(m.getLocalisedName(), 0, (float) (-1.3 * zoom));
        g.setTransform(t);
    }
}
