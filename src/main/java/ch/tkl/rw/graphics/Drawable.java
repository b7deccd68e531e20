/*
 * Drawing contract with a plain and a zoom-aware paint method.
 */
package ch.tkl.rw.graphics;

import java.awt.Graphics2D;

public interface Drawable {
	void draw(Graphics2D g, DrawConfigs configs);
	
	void draw(Graphics2D g, double zoom, DrawConfigs configs);
}
