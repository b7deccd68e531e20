/*
 * Writes indented XML with CRLF line endings to a Writer, starting with an XML declaration. Only
 * the first element written, whether start or single, gets the namespace declaration and version.
 * Indentation is one tab per currently open start node, tracked in lead.
 */
package ch.tkl.rwbase;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.Arrays;

public class XmlWriter {
  private static final String LEAD;

  static {
    // Indentation is cut from this 64-tab string, so nesting deeper than 64 open nodes makes
    // substring throw.
    char[] tabs = new char[64];
    Arrays.fill(tabs, '\t');
    LEAD = new String(tabs);
  }

  private Writer w;
  private boolean needNamespace;
  private int lead;

  public XmlWriter(Writer w) {
    this.w = w;
    this.lead = 0;
    this.needNamespace = true;

    internalWrite("<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n");
  }

  private void internalWrite(String s) {
    try {
      w.write(s);
    } catch (IOException e) {
      // Rethrown unchecked so that the write methods need no throws clause.
      throw new UncheckedIOException(e);
    }
  }

  public void writeSingleNode(String xmlName, int id) {
    internalWrite(LEAD.substring(0, lead) + "<" + xmlName);

    if (needNamespace) {
      internalWrite(" xmlns:d=\"http://www.kuju.com/TnT/2003/Delta\" d:version=\"1.0\"");
      needNamespace = false;
    }
    if (id != 0) {
      internalWrite(" d:id=\"" + id + "\"");
    }
    internalWrite("/>\r\n");
  }

  public void writeStartNode(String xmlName, int id) {
    internalWrite(LEAD.substring(0, lead) + "<" + xmlName);
    if (needNamespace) {
      internalWrite(" xmlns:d=\"http://www.kuju.com/TnT/2003/Delta\" d:version=\"1.0\"");
      needNamespace = false;
    }
    if (id != 0) {
      internalWrite(" d:id=\"" + id + "\"");
    }
    internalWrite(">\r\n");
    lead++;
  }

  public void writeEndNode(String xmlName) {
    // Clamped at zero so that an unmatched end node cannot make the indent negative.
    lead = Math.max(0, lead - 1);
    internalWrite(LEAD.substring(0, lead) + "</" + xmlName + ">\r\n");
  }

  public void write(String data) {
    internalWrite(LEAD.substring(0, lead) + data + "\r\n");
  }

  public void writePI(String data) {
    internalWrite(LEAD.substring(0, lead) + "<?rsc " + data + " ?>\r\n");
  }
}
