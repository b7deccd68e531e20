/*
 * Immutable record of one diagnostic: a type, a message text and a position of any kind, with a
 * tab-separated string form.
 */
package ch.tkl.rw.marker;

import ch.tkl.utils.Utils;

import java.awt.geom.Point2D;

public class InfoMarker {

	private final InfoType type;
	private final String message;
	private final Object position;

	/**
	 * Returns null for null input; otherwise clones the point and casts the clone back to the
	 * argument's own point type.
	 */
	public static <T extends Point2D> T safeClone(T obj) {
		if (obj == null) {
			return null;
		}
		return Utils.cast(obj.clone());
	}

	public InfoMarker(InfoType type, String message, Object position) {
		super();
		this.type = type;
		this.message = message;
		this.position = position;
	}

	public InfoType getType() {
		return type;
	}

	public String getMessage() {
		return message;
	}

	public Object getPosition() {
		return position;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		// Null fields print as "null".
		sb.append(type).append("\t").append(message).append("\t").append(position);
		return sb.toString();
	}
}
