package ch.tkl.rw.reader;

/**
 * Unchecked: a node whose type maps to no class.
 */
public class UnknownTypeException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public UnknownTypeException(String message) {
		super(message);
	}

	public UnknownTypeException(String message, Throwable cause) {
		super(message, cause);
	}
}
