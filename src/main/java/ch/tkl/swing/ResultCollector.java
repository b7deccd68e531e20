/*
 * Batches values published from any thread and delivers each batch as one list to the subscriber
 * on the Swing event thread.
 */
package ch.tkl.swing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.SwingUtilities;

public class ResultCollector<T> {
	private Subscriber<T> subscriber;
	private List<T> data;

	public void setSubscriber(Subscriber<T> subscriber) {
		this.subscriber = subscriber;
	}

	@SafeVarargs
	public synchronized final void publish(T... values) {
		boolean submitted = true;
		if (data == null) {
			submitted = false;
			data = new ArrayList<>();
		}
		Collections.addAll(data, values);
		// Only the publish that starts a batch schedules delivery; flush empties the batch so the
		// next publish schedules again.
		if (!submitted) {
	        SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					subscriber.process(flush());
				}
	        });
		}
	}

	private final synchronized List<T> flush() {
		List<T> result = data;
		data = null;
		return result;
	}

}
