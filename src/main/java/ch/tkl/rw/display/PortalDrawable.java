/*
 * Draws a portal as a 32-pixel icon centred on its track position, with the localised name in a
 * translucent box to its right. The icon is loaded once for the class from a resource next to
 * Tracks, and a red circle outline is drawn if it failed to load. Only the zoom-aware draw paints,
 * nothing appears below zoom 0.1, and the caller's transform is restored afterwards.
 */
package ch.tkl.rw.display;

import ch.tkl.rw.graphics.DrawConfigs;
import ch.tkl.rw.graphics.Drawable;
import ch.tkl.rw.types.network.NetworkRibbonUnstreamed;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.font.LineMetrics;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

public final class PortalDrawable implements Drawable {
    /**
     * Shared by all instances. It stays null when the resource cannot be read.
     */
    private static BufferedImage portalIcon = null;
    static {
        try {
            portalIcon = ImageIO.read(Tracks.class.getResourceAsStream("Portal.png"));
        } catch (IOException | IllegalArgumentException e) {
            // IllegalArgumentException: the resource is missing, so the stream is null
            e.printStackTrace();
        }
    }

    private final Point2D.Double pos;
    private final Portal p;

    public PortalDrawable(NetworkRibbonUnstreamed.CurveContainerUnstreamed s, Portal p) {
        pos = s.getPos(p.getOffset());
        this.p = p;
    }

    @Override
    public void draw(Graphics2D g, double zoom, DrawConfigs c) {
        if (zoom < 0.1) {
            return; // don't draw this at all
        }

        // Only the anchor is scaled by zoom, so icon and label are drawn at fixed pixel sizes
        // around it.
        AffineTransform tt = AffineTransform.getTranslateInstance(pos.x * zoom, -pos.y * zoom);
        LineMetrics lm = Tracks.DEFAULT_FONT.getLineMetrics(p.getLocalisedName(), Tracks.DEFAULT_FRC);
        float lineHeight = lm.getAscent() + lm.getDescent();
        Rectangle2D stringBounds = Tracks.DEFAULT_FONT.getStringBounds(p.getLocalisedName(), Tracks.DEFAULT_FRC);
        int stringWidth = (int) stringBounds.getWidth();
        AffineTransform t = g.getTransform();
        AffineTransform tt2 = new AffineTransform(t);
        tt2.concatenate(tt);
        g.setTransform(tt2);
        g.setColor(new Color(0x44, 0x44, 0x44, 128));
        // The box starts at x 13, overlapping the icon's right edge at 16. It is centred
        // vertically with 3 pixels of padding above and below.
        g.fillRect(13, -(int) lineHeight / 2 - 3, 9 + stringWidth, (int) lineHeight + 6);
        if (portalIcon != null) {
            g.drawImage(portalIcon, -16, -16, null);
        } else {
            Shape s = new Ellipse2D.Double(-16, -16, 32, 32);
            g.setColor(Color.RED);
            g.draw(s);
        }
        g.setColor(Color.WHITE);
        if (g.getFont() != Tracks.DEFAULT_FONT) {
            g.setFont(Tracks.DEFAULT_FONT);
        }
        // A baseline at the ascent minus half the line height centres the text vertically; for
        // example, ascent 10 and descent 4 give a baseline of 3.
        g.drawString(p.getLocalisedName(), 19, lm.getAscent() - lineHeight / 2);
        g.setTransform(t);
    }

    @Override
    public void draw(Graphics2D g, DrawConfigs c) {
    }
}
