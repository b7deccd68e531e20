/*
 * Holds one typed scalar value. From binary input the value is decoded at once by type name; from
 * XML, text is collected and parsed into a typed object only on the first getValue call. Output
 * always goes through the string form, which checkSValue derives lazily from the decoded value;
 * for floats it also records the bit pattern in an alt_encoding attribute. Unsigned types are held
 * in the signed Java type of the same width and converted back to unsigned when formatted.
 */
package ch.tkl.rwbase;

import java.math.BigInteger;
import java.util.BitSet;

import org.xml.sax.Attributes;

public class ValueNode implements Node {
  /**
   * This is 2^64; adding it to a negative long gives the unsigned value of the same 64 bits, so -1
   * becomes 18446744073709551615.
   */
  private static BigInteger LONG_OFFSET = new BigInteger("10000000000000000", 16);
  private static BitSet FLOAT_CHARS = forChars("Ee.+-0123456789");
  private String name;
  private String type;

  private static BitSet forChars(String chars) {
    BitSet result = new BitSet();
    for (char c : chars.toCharArray()) {
      result.set(c);
    }
    return result;
  }

  private String attrs = "";
  private String svalue = null;
  private boolean hex = false;
  private Object value = null;
  private RWByteBuffer bb;

  public ValueNode(String name, String type, Attributes xmlAttrs) {
    this.name = name;
    this.type = type;
    // For float types read from XML, alt_encoding is copied through as given, and a d:precision of
    // "hex" means the element text itself is later parsed as hex bits.
    if (type.contains("Float")) {
      attrs = " d:alt_encoding=\"" + xmlAttrs.getValue("d:alt_encoding") + "\" d:precision=\"string\"";
      hex = "hex".equals(xmlAttrs.getValue("d:precision"));
    }
  }

  public ValueNode(String name, String type, RWByteBuffer bb) {
    if (name.length() == 0) {
      this.name = "e";
    } else {
      this.name = name;
    }
    this.type = type;
    this.bb = bb;
    getValueAndAttr();
  }

  @Override
  public String getName() {
    return name;
  }

  /**
   * Consumes as many bytes as the type needs, such as 8 for sInt64 or 1 for bool; an unknown type
   * throws and reports the current buffer position.
   */
  private void getValueAndAttr() {
    switch (type) {
    case "cDeltaString":
      svalue = bb.readString();
      value = svalue;
      break;
    case "sFloat32":
      value = bb.getFloat();
      break;
    case "sFloat64":
      value = bb.getDouble();
      break;
    case "bool":
      int v = bb.get();
      value = v == 1 ? true : false;
      break;
    case "sInt64":
      long l = bb.getLong();
      value = l;
      break;
    case "sUInt64":
      l = bb.getLong();
      value = l;
      break;
    case "sInt32":
      v = bb.getInt();
      value = v;
      break;
    case "sUInt32":
      // The int is sign-extended into l and then narrowed back, so the stored Integer keeps the
      // raw 32 bits for checkSValue to mask.
      l = bb.getInt();
      value = (int) l;
      break;
    case "sInt16":
      v = bb.getShort();
      value = (short) v;
      break;
    case "sUInt16":
      // Masking and then casting back to short keeps the same 16 bits, so the stored Short can be
      // negative until checkSValue restores the unsigned value.
      v = bb.getShort() & 0xffff;
      value = (short) v;
      break;
    case "sUInt8":
      v = bb.get() & 0xff;
      value = (byte) v;
      break;
    default:
      System.out.println("Unknown type " + type);
      throw new IllegalArgumentException("Unknown type " + type + " in Value tag " + name + " at offset " + bb.position());
    }
  }

  /**
   * Appends because a SAX parser may deliver one element's text in several characters calls;
   * XmlReader seeds it with "" so that an empty element still has text.
   */
  public void setValue(String value) {
    if (svalue == null) {
      this.svalue = value;
    } else {
      this.svalue = this.svalue + value;
    }
  }

  private void checkSValue() {
    // An existing string form is kept, so nodes read from XML output their original text and
    // attributes unchanged.
    if (svalue != null) {
      return;
    }
    switch (type) {
    case "sFloat32":
      float ff = (float) value;
      attrs = String.format(" d:alt_encoding=\"%016X\" d:precision=\"string\"",
          Long.reverseBytes(Double.doubleToLongBits(ff)));
      svalue = ReadSerz.format(ff);
      break;
    case "sFloat64":
      double df = (double) value;
      attrs = String.format(" d:alt_encoding=\"%016X\" d:precision=\"string\"",
          Long.reverseBytes(Double.doubleToLongBits(df)));
      svalue = ReadSerz.format(df);
      break;
    case "bool":
      svalue = (boolean) value ? "1" : "0";
      break;
    case "sInt64":
      long lv = (long) value;
      svalue = Long.toString(lv);
      break;
    case "sUInt64":
      lv = (long) value;
      if (lv >= 0) {
        svalue = Long.toString(lv);
      } else {
        BigInteger bv = BigInteger.valueOf(lv);
        svalue = "" + bv.add(LONG_OFFSET);
      }
      break;
    case "sInt32":
      int v = (int) value;
      svalue = Integer.toString(v);
      break;
    case "sUInt32":
      lv = ((int) value);
      // Masking restores the unsigned value; a stored -1 prints as 4294967295.
      svalue = Long.toString(lv & 0xFFFFFFFFl);
      break;
    case "sInt16":
      v = (short) value;
      svalue = Integer.toString(v);
      break;
    case "sUInt16":
      v = (short) value;
      svalue = Integer.toString(v & 0xffff);
      break;
    case "sUInt8":
      v = (byte) value;
      svalue = Integer.toString(v & 0xff);
      break;
    default:
      System.out.println("Unknown type " + type);
      throw new IllegalArgumentException("Unknown type " + type + " in Value tag " + name + " at offset " + bb.position());
    }
  }

  @Override
  public String toString() {
    checkSValue();

    StringBuilder sb = new StringBuilder();

    sb.append("<").append(name).append(" d:type=\"").append(type + "\"").append(attrs).append(">");
    sb.append(Utils.xmlEncode(svalue));
    sb.append("</").append(name).append(">");
    return sb.toString();
  }

  public Object getValue() {
    if (value == null) {
      initValueFromContent();
    }
    return value;
  }

  /**
   * Keeps the longest prefix of allowed characters after trimming whitespace; "1.5f" becomes
   * "1.5".
   */
  private static String trim(String value, BitSet chars) {
    value = value.trim();
    int i = 0;
    while (i < value.length() && chars.get(value.charAt(i))) {
      i++;
    }
    return value.substring(0, i);
  }

  // Called when this was parsed in from an XMLInput
  private void initValueFromContent() {
    try {
      switch (type) {
      case "cDeltaString":
        value = svalue;
        break;
      case "sFloat32":
        if (hex) {
          // Reversing the bytes undoes the order used for alt_encoding, and a float is narrowed
          // from the double bits.
          long l = Long.reverseBytes(Long.parseUnsignedLong(svalue, 16));
          value = new Float((float) Double.longBitsToDouble(l));
        } else {
          value = Float.parseFloat(trim(svalue, FLOAT_CHARS));
        }
        break;
      case "sFloat64":
        if (hex) {
          long l = Long.reverseBytes(Long.parseUnsignedLong(svalue, 16));
          value = new Double(Double.longBitsToDouble(l));
        } else {
          value = Double.parseDouble(trim(svalue, FLOAT_CHARS));
        }
        break;
      case "bool":
        value = "1".equals(svalue);
        break;
      case "sInt64":
        value = Long.parseLong(svalue);
        break;
      case "sUInt64":
        BigInteger bi = new BigInteger(svalue);
        // Accepts 0 to 2^64-1; values above Long.MAX_VALUE wrap to negative longs, the same form
        // that binary input produces.
        if (bi.bitLength() <= 64 && bi.signum() >= 0) {
          value = Long.valueOf(bi.longValue());
        } else {
          throw new IllegalArgumentException("Invalid uint64-Value " + svalue);
        }
        break;
      case "sInt32":
        value = Integer.valueOf(svalue);
        break;
      case "sUInt32":
        long longVal = Long.parseLong(svalue);
        // Accepts only 0 to 4294967295; 4294967295 is stored as Integer -1.
        if ((longVal & 0xffffffffl) == longVal) {
          value = Integer.valueOf((int) longVal);
        } else {
          throw new IllegalArgumentException("Invalid uint32-Value " + svalue);
        }
        break;
      case "sInt16":
        value = Short.valueOf(svalue);
        break;
      case "sUInt16":
        int intVal = Integer.parseInt(svalue);
        if ((intVal & 0xffff) == intVal) {
          value = Short.valueOf((short) intVal);
        } else {
          throw new IllegalArgumentException("Invalid uint16-Value " + svalue);
        }
        break;
      case "sUInt8":
        intVal = Integer.parseInt(svalue);
        if ((intVal & 0xff) == intVal) {
          value = Byte.valueOf((byte) intVal);
        } else {
          throw new IllegalArgumentException("Invalid uint8-Value " + svalue);
        }
        break;
      default:
        System.out.println("Unknown type " + type);
        throw new IllegalArgumentException("Unknown type " + type + " in Value tag " + name);
      }
    } catch (NumberFormatException e) {
      throw new IllegalArgumentException("value '" + svalue + "' is not a valid number", e);
    }
  }

  @Override
  public void write(XmlWriter x) {
    x.write(toString());
  }
}
