/*
 * Subclass of FileReadException, so catching FileReadException catches this too.
 */
package ch.tkl.rwbase;

public class InvalidStringLengthException extends FileReadException {
	private static final long serialVersionUID = 1L;

	public InvalidStringLengthException(String message) {
		super(message);
	}
}
