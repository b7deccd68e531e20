/*
 * Drawing contract for objects that paint separately per layer, with a print variant.
 */
package ch.tkl.rw.graphics;

import java.awt.Graphics2D;

public interface LayeredDrawable {
	void draw(Layer layer, Graphics2D g, DrawConfigs configs);
	
	void draw(Layer layer, Graphics2D g, double zoom, DrawConfigs configs);

	void print(Layer layer, Graphics2D g, DrawConfigs configs);
}
