/*
 * Creates a blob node from the shared buffer at its current position each time the tag is used.
 */
package ch.tkl.rwbase;

public class BlobTag implements Tag {

	@Override
	public String toString() {
		return "BlobTag";
	}

	@Override
	public Node buildNode(ReadSerz readSerz) {
		return new BlobNode(readSerz.getRWByteBuffer());
	}

}
