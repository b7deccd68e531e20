/*
 * Subclass of FileReadException, so catching FileReadException catches this too.
 */
package ch.tkl.rwbase;

public class InvalidNestingException extends FileReadException {
	private static final long serialVersionUID = 1L;

	public InvalidNestingException(String message) {
		super(message);
	}
}
