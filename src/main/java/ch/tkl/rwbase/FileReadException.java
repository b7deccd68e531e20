package ch.tkl.rwbase;

/**
 * Unchecked: a serz file that cannot be read.
 */
public class FileReadException extends IllegalArgumentException {
	private static final long serialVersionUID = 1L;

	public FileReadException(String message) {
		super(message);
	}

	public FileReadException(String message, Throwable cause) {
		super(message, cause);
	}
}
