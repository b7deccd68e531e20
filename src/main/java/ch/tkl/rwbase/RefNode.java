/*
 * A named element whose content is a numeric reference id, built either with the id at once or
 * with the name alone and the id set from text later.
 */
package ch.tkl.rwbase;

public class RefNode implements Node {

	private String name;
	private int id;

	public RefNode(String name, int id) {
		// Only this constructor turns "::" in the name into "-", e.g. a::b becomes a-b.
		this.name = name.replace("::", "-");
		this.id = id;
	}

	public RefNode(String name) {
		this.name = name;
	}

	public void setId(String id) {
		this.id = Integer.parseInt(id);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("<").append(name).append(" d:type=\"ref\">");
		sb.append(id).append("</" + name + ">");
		return sb.toString();
	}

	@Override
	public String getName() {
		return name;
	}

	public int getRefId() {
		return id;
	}

	@Override
	public void write(XmlWriter x) {
		x.write(toString());
	}

}
