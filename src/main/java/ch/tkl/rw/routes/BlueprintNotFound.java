/*
 * Unchecked exception that carries only a message, for a missing blueprint.
 */
package ch.tkl.rw.routes;

public class BlueprintNotFound extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public BlueprintNotFound(String message) {
		super(message);
	}

}
