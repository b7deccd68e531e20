/*
 * Logback appender that keeps log events in a list model: each appended event is published through
 * a worker whose process step adds the batched events on the Swing event thread.
 */
package ch.tkl.log;

import ch.qos.logback.core.AppenderBase;
import ch.tkl.swing.BaseSwingWorker;

import com.jgoodies.common.collect.ArrayListModel;

import java.util.List;

public class MemoryAppender<E> extends AppenderBase<E> {

	private ArrayListModel<E> events = new ArrayListModel<>();
	private BaseSwingWorker<E> worker = new BaseSwingWorker<E>() {
		@Override
		protected List<E> doInBackground() throws Exception {
			return null;
		}

		@Override
		protected void process(List<E> chunks) {
			events.addAll(chunks);
		}
	};

	@Override
	protected void append(E eventObject) {
		worker.publish(eventObject);
	}

	public ArrayListModel<E> getEvents() {
		return events;
	}
}
