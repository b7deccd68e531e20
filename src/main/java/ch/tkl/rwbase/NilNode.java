/*
 * An empty placeholder element, named "nil" and written as d:nil.
 */
package ch.tkl.rwbase;

public class NilNode implements Node {

	@Override
	public String getName() {
		return "nil";
	}

	@Override
	public String toString() {
		return "<d:nil/>";
	}

	@Override
	public void write(XmlWriter x) {
		x.writeSingleNode("d:nil", 0);
	}

}
