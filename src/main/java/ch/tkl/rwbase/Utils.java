/*
 * Provides a lookup table of two-digit lowercase hex strings for byte values, and an XML escaper
 * for markup characters and carriage return.
 */
package ch.tkl.rwbase;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {
  private static String[] BYTE_TO_HEX = new String[256];

  static {
    for (int i = 0; i < 16; i++) {
      BYTE_TO_HEX[i] = "0" + Integer.toHexString(i);
    }
    for (int i = 16; i < 256; i++) {
      BYTE_TO_HEX[i] = Integer.toHexString(i);
    }
  }

  public static String hex(int b) {
    // Masking lets negative bytes index the table; (byte) -1 gives index 255 and so "ff".
    return BYTE_TO_HEX[b & 0xff];
  }

  private static final Pattern XML_ENC_CHARS = Pattern.compile("[&<>\"'\r]");

  public static String xmlEncode(String s) {
    Matcher m = XML_ENC_CHARS.matcher(s);
    // Text with no special character is returned as the same instance, without copying.
    if (!m.find()) {
      return s;
    }
    StringBuilder sb = new StringBuilder();

    int pos = 0;
    do {
      // Copies the plain text before the match, then the entity for the single matched character;
      // "a<b" becomes "a&lt;b".
      sb.append(s.subSequence(pos, m.start()));
      sb.append(quoteCharCode(s.charAt(m.start())));
      pos = m.end();
    } while (m.find());
    sb.append(s.substring(pos));

    return sb.toString();
  }

  private static String quoteCharCode(int code) {
    switch (code) {
    case '&':
      return "&amp;";
    case '<':
      return "&lt;";
    case '>':
      return "&gt;";
    case '"':
      return "&quot;";
    case '\'':
      return "&apos;";
    case '\r':
      return "&#13;";
    }
    return null;
  }
}
