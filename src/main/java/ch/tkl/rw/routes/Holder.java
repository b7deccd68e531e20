/*
 * Mutable box for one value, null at first; setValue returns the replaced value.
 */
package ch.tkl.rw.routes;

public class Holder<T> {
	private T val = null;

	public T setValue(T val) {
		final T result = this.val;
		this.val = val;
		return result;
	}

	public T getValue() {
		return val;
	}
}
