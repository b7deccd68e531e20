/*
 * Marks a junction as a small filled cyan dot. Only the zoom-less draw paints; the zoomed variant
 * is empty.
 */
package ch.tkl.rw.display;

import ch.tkl.rw.graphics.DrawConfigs;
import ch.tkl.rw.graphics.Drawable;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;

public class JunctionDrawable implements Drawable {
    private Point2D.Double pos;

    public JunctionDrawable(Point2D.Double pos) {
        this.pos = pos;
    }

    @Override
    public void draw(Graphics2D g, DrawConfigs c) {
        double cx = pos.x;
        // The y axis is negated for screen coordinates, and the 4x4 ellipse is centred on the
        // point.
        double cy = -pos.y;
        Shape s = new Ellipse2D.Double(cx - 2, cy - 2, 4, 4);
        g.setColor(Color.CYAN);
        g.fill(s);
    }

    @Override
    public void draw(Graphics2D g, double zoom, DrawConfigs c) {
    }
}
