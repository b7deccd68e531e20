/*
 * Unchecked exception that carries only a message, for an invalid blueprint.
 */
package ch.tkl.rw.routes;

public class InvalidBlueprint extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public InvalidBlueprint(String message) {
		super(message);
	}

}
