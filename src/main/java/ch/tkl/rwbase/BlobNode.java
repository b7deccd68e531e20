/*
 * Holds a block of raw bytes that either stays in the shared buffer and is read on demand, or is
 * supplied as text and decoded by getBytes. A node built from the buffer records where its bytes
 * start and moves the shared position past them, so reading can go on with the next node. toString
 * and getBytes later move that position back to the start of the bytes.
 */
package ch.tkl.rwbase;

public class BlobNode implements Node {
	private static int VAL[] = {0,10,11,12,13,14,15,0,0,0,0,0,0,0,0,0,0,1,2,3,4,5,6,7,8,9,0,0,0,0,0,0,0};
	private RWByteBuffer bb;
	private int size;
	private int offset;
	private StringBuilder value = null;

	/**
	 * Reads a four-byte length, remembers the data offset and skips the data; e.g. size 20 at
	 * offset 100 leaves the position at 120.
	 */
	public BlobNode(RWByteBuffer bb) {
		this.bb = bb;
		size = bb.getInt();
		offset = bb.position();
		bb.position(offset + size);
	}

	public BlobNode(int size) {
		this.size = size;
	}

	@Override
	public String getName() {
		return "data";
	}

	public int getSize() {
		return size;
	}

	public byte[] getBytes() {
		byte[] buf = new byte[size];
		if (bb != null) {
			bb.position(offset);
			bb.get(buf);
		} else {
			int offset = 0;
			for (int i=0;i<size;i++) {
				// Each byte comes from two characters, each looked up in VAL by its low five bits
				// and combined as first * 16 + second.
				buf[i] = (byte) (VAL[value.charAt(offset) & 0x1f] * 16 + VAL[value.charAt(offset+1) & 0x1f]);
				offset += 2;
				if (offset < value.length()) {
					char c = value.charAt(offset);
					// Skips one separator: a space, a line feed or a two-character line break.
					if (c == ' ' || c == '\n') {
						offset++;
					} else if (c == '\r') {
						offset += 2;
					}
				}
			}
		}
		return buf;
	}

	@Override
	public String toString() {
		if (bb != null) bb.position(offset);
		StringBuilder sb = new StringBuilder(size * 3);
		sb.append("<d:blob d:size=\"").append(size).append("\">");
		if (value != null) {
			sb.append(value);
		} else {
			int entry = 0;
			for (int i=0;i<size;i++) {
				// Adds a space before bytes 8, 16 and 24 of each 32-byte line; bit 0 is clear, so
				// a line never starts with one.
				if (((1L << entry) & 0x0101010100L) != 0) {
					sb.append(" ");
				}
				sb.append(Utils.hex(bb.get()));
				if (++entry == 32) {
					sb.append("\n");
					entry = 0;
				}
			}
		}
		sb.append("</d:blob>");
		return sb.toString();
	}

	public void setValue(String value) {
		initValue();
		this.value.append(value);
	}

	public void appendValue(String string) {
		initValue();
		value.append(string);
	}

	private void initValue() {
		if (value == null) value = new StringBuilder();
	}

	@Override
	public void write(XmlWriter x) {
		x.write(toString());
	}

}
