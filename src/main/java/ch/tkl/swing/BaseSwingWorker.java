/*
 * Makes SwingWorker's protected publish public so outside code can feed process.
 */
package ch.tkl.swing;

import java.util.List;

import javax.swing.SwingWorker;

public abstract class BaseSwingWorker<T> extends SwingWorker<List<T>, T> {
	public void publish(T s) {
	  super.publish(s);
	}
}
