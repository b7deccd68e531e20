/*
 * Wraps a little-endian ByteBuffer for reading the binary format and keeps a table of every string
 * read so far, so later strings can refer back by index. tryReplace can swap the inner buffer, and
 * because nodes share this wrapper, all of them then read from the new data.
 */
package ch.tkl.rwbase;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class RWByteBuffer {

	private ByteBuffer bb;
	private List<String> strings = new ArrayList<>();

	public RWByteBuffer(ByteBuffer bb) {
		this.bb = bb;
		bb.order(ByteOrder.LITTLE_ENDIAN);
	}

	public byte get() {
		return bb.get();
	}

	public int getInt() {
		return bb.getInt();
	}

	public byte[] array() {
		return bb.array();
	}

	public int position() {
		return bb.position();
	}

	public int limit() {
		return bb.limit();
	}

	public char getChar() {
		return bb.getChar();
	}

	public int remaining() {
		return bb.remaining();
	}

	public float getFloat() {
		return bb.getFloat();
	}

	public double getDouble() {
		return bb.getDouble();
	}

	public long getLong() {
		return bb.getLong();
	}

	public short getShort() {
		return bb.getShort();
	}

	public void get(byte[] buf) {
		bb.get(buf);
	}

	public void position(int pos) {
		bb.position(pos);
	}

	public String readString() {
		// A two-byte value of 0xffff introduces a new string; any other value indexes the strings
		// read earlier, e.g. 3 returns the fourth.
		int s = bb.getChar();
		if (s == 0xffff) {
			int len = bb.getInt();
			if (len == 0xa0d) { // \r\n
				tryReplace();
				len = bb.getInt();
			}
			// len counts characters while remaining counts bytes, so this only rejects lengths
			// that cannot fit even at one byte each.
			if (len > bb.remaining()) {
				throw new InvalidStringLengthException("String at offset " + (bb.position()-4)+ " is longer than the rest of the file");
			}
			char[] chars = new char[len];
			for (int i = 0; i < len; i++) {
				int c1 = bb.get();
				int c2, c3;
				// The byte is sign-extended, yet masking with 0xf0 still yields the lead nibble;
				// e.g. 0xC3 0xA4 gives (0x03 << 6) + 0x24 = 0xE4.
				switch ((c1 & 0xf0) >> 4) {
				case 12: case 13:
					c2 = bb.get() & 0x3f;
					chars[i] = (char) (((c1 & 0x1f) << 6) + c2);
					break;
				case 14:
					c2 = bb.get() & 0x3f;
					c3 = bb.get() & 0x3f;
					chars[i] = (char) (((c1 & 0x0f) << 12) + (c2 << 6) + (c3));
					break;
				default:
					chars[i] = (char) c1;
				}
			}
			String result = new String(chars);
			strings.add(result);
			return result;
		} else {
			return strings.get(s);
		}
	}

	public void tryReplace() {
		// Starts at the length field just read, so bytes before it keep their offsets, and the
		// position returns there so the caller reads the length again. From there on, every '\r'
		// directly followed by '\n' is dropped.
		int pos = bb.position() - 4;
		ByteBuffer result = ByteBuffer.allocate(bb.limit());
		bb.position(0);
		for (int i=0;i<pos;i++) {
			result.put(bb.get());
		}
		byte b1 = bb.get();
		while (bb.hasRemaining()) {
			if (b1 == '\r') {
				byte b2 = bb.get();
				if (b2 == '\n') {
					result.put(b2);
					b1 = bb.get();
				} else {
					result.put(b1);
					b1 = b2;
				}
			} else {
				result.put(b1);
				b1 = bb.get();
			}
		}
		result.put(b1);
		result.flip();
		result.position(pos);
		result.order(ByteOrder.LITTLE_ENDIAN);
		bb = result;
	}

	public void read(char[] data) {
		for (int i=0;i<data.length;i++) {
			data[i] = (char) bb.get();
		}
	}

	public int numStrings() {
		return strings.size();
	}

	public void printStrings() {
		for (int i=0;i<strings.size();i++) {
			System.out.println(i + ": " + strings.get(i));
		}
	}

}
