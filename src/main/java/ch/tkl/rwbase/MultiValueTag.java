/*
 * Builds MultiValue nodes for one tag name, reading the element type string from the buffer on
 * first use and reusing it afterwards.
 */
package ch.tkl.rwbase;

public class MultiValueTag implements Tag {

	private String name;
	private String type = null;

	public MultiValueTag(String name) {
		if (name.length() == 0) name = "e";
		this.name = name;
	}

	@Override
	public String toString() {
		return "MultiValue: " + name + " type=" + type;
	}

	@Override
	public Node buildNode(ReadSerz readSerz) {
		RWByteBuffer bb = readSerz.getRWByteBuffer();
		if (type == null) type = bb.readString();
		return new MultiValueNode(name, type, bb);
	}

}
