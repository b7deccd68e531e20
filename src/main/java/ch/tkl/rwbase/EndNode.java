/*
 * Marks the close of a named element; it carries only the name and hands it to the writer as a
 * closing tag.
 */
package ch.tkl.rwbase;

public class EndNode implements Node {

	private String name;

	public EndNode(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return "</" + name + ">";
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void write(XmlWriter x) {
		x.writeEndNode(name);
	}

}
