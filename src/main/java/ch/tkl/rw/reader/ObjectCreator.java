/*
 * Produces an object on each call to create, which takes no arguments.
 */
package ch.tkl.rw.reader;

public interface ObjectCreator {
	Object create();
}
