/*
 * Draws a scale bar whose right end sits at the given point. autoScale picks a round length and
 * its pixel width from the zoom. The bar and ticks are then drawn twice, a wide black pass under a
 * thin white one, and the length label is drawn the same way above the bar. Each call makes a
 * throwaway instance and leaves the graphics with white colour and the 1 px stroke.
 */
package ch.tkl.rw.graphics;

import ch.tkl.rw.display.Tracks;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.font.LineMetrics;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

public class Massstab {
    private static final Stroke STROKE1 = new BasicStroke(1.0f);
    private static final Stroke STROKE3 = new BasicStroke(3.0f);
    private static final Stroke STROKE5 = new BasicStroke(5.0f);

    private Graphics2D g2;
    private double posX;
    private double posY;
    private double zoom;

    private int len;
    private double width;

    public Massstab(Graphics2D g2, double posX, double posY, double zoom) {
        this.g2 = g2;
        this.posX = posX;
        this.posY = posY;
        this.zoom = zoom;
    }

    public static void draw(Graphics2D g2, int x, int y, double zoom) {
        new Massstab(g2, x, y, zoom).draw();
    }

    private void draw() {
        autoScale();
        g2.setColor(Color.black);
        g2.setStroke(STROKE5);
        drawPattern();
        g2.setColor(Color.white);
        g2.setStroke(STROKE1);
        drawPattern();
        drawScale(posX, posY);
    }

    /**
     * Ticks reach 5 px up and down at both ends and at the middle, and 5 px up only at each tenth.
     * The fifth half tick lies under the middle full tick.
     */
    private void drawPattern() {
        drawLine(posX - width, posX, posY);
        drawFullTick(posX - width, posY);
        for (int i = 1; i < 10; i++) {
            drawHalfTick(posX - width / 10d * i, posY);
        }
        drawFullTick(posX - width / 2d, posY);
        drawFullTick(posX, posY);
    }

    // picks a round length (1, 2 or 5 times a power of ten) whose on-screen width fits the scale bar
    private void autoScale() {
        // After the two loops len * zoom lies in (50, 500], and after the final step the width
        // lies in (200, 500], unless len stops at 1 m or 100000 km (zoom above 500 or below 5e-7
        // pixels per metre). Example: zoom 0.02 gives 1000 to 10000 (200 px), then doubles to len
        // 20000, width 400.
        len = 1000;
        while (len > 1 && len * zoom > 500) {
            len /= 10;
        }
        while (len < 100000000 && len * zoom <= 50) {
            len *= 10;
        }
        if (len * zoom <= 100) {
            len *= 5;
        } else if (len * zoom <= 250) {
            len *= 2;
        }
        // Width in pixels, which drawPattern and drawScale read, so autoScale must run before
        // either of them.
        width = len * zoom;
    }

    private void drawLine(double left, double right, double y) {
        g2.draw(new Line2D.Double(left, y, right, y));
    }

    private void drawFullTick(double x, double y) {
        g2.draw(new Line2D.Double(x, y - 5, x, y + 5));
    }

    private void drawHalfTick(double x, double y) {
        g2.draw(new Line2D.Double(x, y - 5, x, y));
    }

    /**
     * Lengths of 1000 m and more are shown in whole km: 20000 gives "20 km", while 500 gives "500
     * m". The label is right-aligned to x using its width in Tracks.DEFAULT_FONT. Its baseline
     * sits 4 px plus the descent above the bar, so descenders clear the bar.
     */
    private void drawScale(double x, double y) {
        String s;
        if (len >= 1000) {
            s = String.format("%d km", len / 1000);
        } else {
            s = String.format("%d m", len);
        }

        Font f = g2.getFont();
        LineMetrics lm = f.getLineMetrics(s, g2.getFontRenderContext());
        Rectangle2D stringBounds = Tracks.DEFAULT_FONT.getStringBounds(s, g2.getFontRenderContext());
        int stringWidth = (int) stringBounds.getWidth();
        TextLayout tl = new TextLayout(s, f, g2.getFontRenderContext());
        AffineTransform tx = new AffineTransform();
        tx.translate(x - stringWidth, y - 4 - lm.getDescent());
        // The glyph outline is stroked 3 px wide in black and the white text is drawn over it,
        // which gives the label a dark edge on any background.
        Shape sh = tl.getOutline(tx);
        g2.setColor(Color.black);
        g2.setStroke(STROKE3);
        g2.draw(sh);
        g2.setColor(Color.white);
        g2.setStroke(STROKE1);
        g2.drawString(s, (int) x - stringWidth, (int) y - 4 - lm.getDescent());
    }
}
