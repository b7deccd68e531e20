/*
 * Common shape of every parsed element: a name, a text form and a way to write itself.
 */
package ch.tkl.rwbase;

public interface Node {

	String toString();

	String getName();

	void write(XmlWriter x);

}
