/*
 * Declares a callback that receives one batch of items as a list.
 */
package ch.tkl.swing;

import java.util.List;

public interface Subscriber<T> {
	void process(List<T> chunks);
}
