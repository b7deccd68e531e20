/*
 * Read-only Swing list model backed by a List; the list-taking constructor keeps the caller's list
 * itself, so later changes to it fire no list events.
 */
package ch.tkl.swing;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractListModel;

public class ArrayListModel<E> extends AbstractListModel<E> {
	private static final long serialVersionUID = 1L;
	private List<E> delegate;

	public ArrayListModel() {
		delegate = new ArrayList<>();
	}

	public ArrayListModel(List<E> data) {
		this.delegate = data;
	}

	public E getElementAt(int index) {
		return delegate.get(index);
	}

	public int getSize() {
		return delegate.size();
	}
}
