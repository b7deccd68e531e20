/*
 * Groups drawables and draws them in the order they reach the parts list. Additions are published
 * to a result collector, and its subscriber appends each delivered batch to parts. The two draw
 * methods forward to the matching method of every part.
 */
package ch.tkl.rw.graphics;

import ch.tkl.swing.ResultCollector;
import ch.tkl.swing.Subscriber;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

public class ComposedDrawable implements Drawable {
	private List<Drawable> parts = new ArrayList<>();
	private ResultCollector<Drawable> collector = new ResultCollector<>();

	public ComposedDrawable(){
		collector.setSubscriber(new Subscriber<Drawable>() {
			
			@Override
			public void process(List<Drawable> items) {
				// parts grows only when the collector delivers a batch here, not inside add
				// itself.
				parts.addAll(items);
			}
		});
	}
	
	public void add(Drawable d) {
		collector.publish(d);
	}

	public void addAll(Iterable<? extends Drawable> ds) {
		for (Drawable drawable : ds) {
			collector.publish(drawable);
		}
	}

	@Override
	public void draw(Graphics2D g, DrawConfigs configs) {
		for (Drawable d : parts) {
			d.draw(g, configs);
		}
	}

	@Override
	public void draw(Graphics2D g, double zoom, DrawConfigs configs) {
		for (Drawable d : parts) {
			d.draw(g, zoom, configs);
		}
	}

	/**
	 * Empties only the parts list.
	 */
	public void clear() {
		parts.clear();
	}
}
