/*
 * Draws a shape in the foreground colour and stroke that the configuration gives for its style.
 * Drawing is skipped when the shape lies outside the clip; the zoom-aware method does nothing.
 */
package ch.tkl.rw.graphics;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;

public class DrawableShape implements Drawable {

	private DrawStyle style;
	private Shape shape;
	private Rectangle bounds;

	public DrawableShape(DrawStyle style, Shape shape){
		this.style = style;
		this.shape = shape;
		// Bounds are cached once, so later changes to a mutable shape are not reflected.
		this.bounds = shape.getBounds();
	}
	
	@Override
	public void draw(Graphics2D g, DrawConfigs configs) {
		// One pixel is added to width and height so a stroke on the right or bottom edge still
		// counts as visible.
		if (!g.hitClip(bounds.x, bounds.y, bounds.width + 1, bounds.height + 1))
			return;
			
		DrawConfig c = configs.get(style);
		// Colour and stroke are set only when they differ from the current ones.
		if (!g.getColor().equals(c.getFg())) g.setColor(c.getFg());
		if (!g.getStroke().equals(c.getStroke())) g.setStroke(c.getStroke());
		g.draw(shape);
	}

	@Override
	public void draw(Graphics2D g, double zoom, DrawConfigs configs) {
		// interface method
	}

}
