/*
 * Holds a named array of numbers or flags of one element type, built either from the binary buffer
 * or from text. From the buffer, the constructor reads a count byte and decodes every element at
 * once, keeping the start position so toString can read the raw elements again. From text, the
 * count and type come first, and setValue supplies a space-separated string that getValues parses
 * only on first use. getValueList boxes the array through the enum constant for the type.
 */
package ch.tkl.rwbase;

import java.lang.reflect.Array;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MultiValueNode implements Node {

	private String name;
	private String type;
	private int count;
	private int pos;
	private RWByteBuffer bb;

	/**
	 * Object arrays are wrapped directly; primitive arrays, which are not Object[], are boxed
	 * element by element through reflection.
	 */
	private static List<Object> getList(Object val) {
		if (val instanceof Object[]) {
			return Arrays.asList((Object[])val);
		}
		int l = Array.getLength(val);
		List<Object> result = new ArrayList<>();
		for (int i=0;i<l;i++) {
			result.add(Array.get(val, i));
		}
		return result;
	}

	/**
	 * Each constant pairs the element type name used in the data with a cast of getValues to the
	 * matching primitive array.
	 */
	private static enum Type {
		TFloat("sFloat32") {
			@Override
			public List<Object> asList(MultiValueNode n) {
				return getList((float[])n.getValues());
			}
		},
		TBool("bool") {
			@Override
			public List<Object> asList(MultiValueNode n) {
				return getList((boolean[])n.getValues());
			}
		},
		TULong("sUInt64") {
			@Override
			public List<Object> asList(MultiValueNode n) {
				return getList((long[])n.getValues());
			}
		},
		TInt("sInt32") {
			@Override
			public List<Object> asList(MultiValueNode n) {
				return getList((int[])n.getValues());
			}
		},
		;

		private String typeName;

		Type(String typeName) {
			this.typeName = typeName;
		}

		public String getTypeName() {
			return typeName;
		}

		public abstract List<Object> asList(MultiValueNode n);

		/**
		 * Filled once from values(), so forTypeName returns null for any name not listed here.
		 */
		private static final Map<String, Type> typeMap;
		static {
			Map<String, Type> m = new HashMap<>();
			for (Type t : values()) {
				m.put(t.getTypeName(), t);
			}
			typeMap = Collections.unmodifiableMap(m);
		}

		public static Type forTypeName(String tn) {
			return typeMap.get(tn);
		}
	}

	private String value = null;
	private Object values;

	public MultiValueNode(String name, String type, int count) {
		this.name = name;
		this.type = type;
		this.count = count;
	}

	/**
	 * An empty name becomes "e", as in MultiValueTag.
	 */
	public MultiValueNode(String name, String type, RWByteBuffer bb) {
		if (name.length() == 0) {
			this.name = "e";
		} else {
			this.name = name;
		}
		this.type = type;
		// The count is a single byte read before the elements.
		count = bb.get();
		this.bb = bb;
		pos = bb.position();
		if ("sFloat32".equals(type)) {
			float[] fv = new float[count];
			for (int i=0;i<count;i++) {
				fv[i] = bb.getFloat();
			}
			values = fv;
		} else if ("bool".equals(type)) {
			boolean[] fv = new boolean[count];
			for (int i=0;i<count;i++) {
				// Only a byte equal to 1 counts as true.
				fv[i] = bb.get() == 1;
			}
			values = fv;
		} else if ("sUInt64".equals(type)) {
			long[] fv = new long[count];
			for (int i=0;i<count;i++) {
				fv[i] = bb.getLong(); // unsigned
			}
			values = fv;
		} else if ("sInt32".equals(type)) {
			int[] fv = new int[count];
			for (int i=0;i<count;i++) {
				fv[i] = bb.getInt();
			}
			values = fv;
		} else {
			System.out.println("Unknown type " + type);
			throw new IllegalArgumentException("Unknown type " + type + " in MultiValue tag " + name + " at offset " + bb.position());
		}
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Rewinds to the first element so the shared buffer is read again from the same place;
		// afterwards the position rests just past the elements.
		if (bb != null) bb.position(pos);
		sb.append("<").append(name).append(" d:numElements=\"").append(count).append("\" d:elementType=\"").append(type).append("\" d:precision=\"string\">");
		if ("sFloat32".equals(type)) {
			if (value != null) {
				sb.append(value);
			} else {
				for (int i=0;i<count;i++) {
					if (i>0) sb.append(" ");
					// Locale.ROOT keeps the decimal separator a period whatever the default locale
					// is.
					sb.append(String.format(Locale.ROOT, "%.7f", bb.getFloat()));
				}
			}
		} else if ("bool".equals(type)) {
			if (value != null) {
				sb.append(value);
			} else {
				for (int i=0;i<count;i++) {
					if (i>0) sb.append(" ");
					sb.append(bb.get());
				}
			}
		} else if ("sUInt64".equals(type)) {
			if (value != null) {
				sb.append(value);
			} else {
				byte[] data = new byte[8];
				for (int i=0;i<count;i++) {
					if (i>0) sb.append(" ");
					bb.get(data);
					// The buffer is little-endian, so the bytes are reversed into the big-endian
					// order BigInteger expects, and signum 1 makes the value unsigned; e.g. eight
					// 0xff bytes print as 18446744073709551615.
					reverse(data);
					sb.append(new BigInteger(1, data).toString());
				}
			}

		} else if ("sInt32".equals(type)) {
			if (value != null) {
				sb.append(value);
			} else {
				for (int i=0;i<count;i++) {
					if (i>0) sb.append(" ");
					sb.append(bb.getInt());
				}
			}
		}
		sb.append("</").append(name).append(">");

		return sb.toString();
	}

	private void reverse(byte[] data) {
		int lo = 0;
		int hi = data.length - 1;
		while (lo < hi) {
			byte b = data[lo];
			data[lo++] = data[hi];
			data[hi--] = b;
		}
	}

	public void setValue(String string) {
		value = string;
	}

	public Object getValues() {
		if (values == null)
			initValueFromContent();
		return values;
	}

	public List<Object> getValueList() {
		return Type.forTypeName(type).asList(this);
	}

	private void initValueFromContent() {
		// Elements must be separated by single spaces; parts beyond count are ignored, and fewer
		// parts than count end in an index exception.
		String[] parts = value.split(" ");
		if ("sFloat32".equals(type)) {
			float[] fv = new float[count];
			for (int i=0;i<count;i++) {
				fv[i] = Float.valueOf(parts[i]);
			}
			values = fv;
		} else if ("bool".equals(type)) {
			boolean[] bv = new boolean[count];
			for (int i=0;i<count;i++) {
				// Only the text "1" yields true.
				bv[i] = Boolean.valueOf("1".equals(parts[i]));
			}
			values = bv;
		} else if ("sUInt64".equals(type)) {
			long[] lv = new long[count];
			for (int i=0;i<count;i++) {
				BigInteger bi = new BigInteger(parts[i]);
				// Accepts 0 to 2^64-1; longValue then keeps the low 64 bits, so
				// 18446744073709551615 is stored as -1, the same bits getLong yields for that
				// value.
				if (bi.bitLength() > 64 || bi.signum() < 0) {
					throw new IllegalArgumentException("Invalid uint64-Value " + parts[i]);
				}
				lv[i] = bi.longValue();
			}
			values = lv;
		} else if ("sInt32".equals(type)) {
			int[] iv = new int[count];
			for (int i=0;i<count;i++) {
				iv[i] = Integer.parseInt(parts[i]);
			}
			values = iv;
		} else {
			System.out.println("Unknown type " + type);
			throw new IllegalArgumentException("Unknown type " + type + " in Value tag " + name);
		}
	}

	@Override
	public void write(XmlWriter x) {
		x.write(toString());
	}

}
