/*
 * Holds a fixed run of raw bytes and renders them as a space-separated list of two-digit hex
 * values, inside an rsc processing instruction, both for toString and when writing through an
 * XmlWriter.
 */
package ch.tkl.rwbase;

public class Special43Node implements Node {
  private byte[] buf;
  /**
   * Create a Node.
   * 
   */
  public Special43Node(byte[] buf) {
    // Copies the array so that later changes to the caller's buffer do not alter the stored bytes.
    this.buf = buf.clone();
  }

  /* (non-Javadoc)
   * @see ch.tkl.rwbase.Node#getName()
   */
  @Override
  public String getName() {
    return null;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("<?rsc data=\"");
    for (int i = 0; i < buf.length; i++) {
      if (i > 0) {
        sb.append(" ");
      }
      sb.append(Utils.hex(buf[i]));
    }
    sb.append("\" ?>");
    return sb.toString();
  }

  @Override
  public void write(XmlWriter x) {
    StringBuilder sb = new StringBuilder();
    sb.append("data=\"");
    for (int i = 0; i < buf.length; i++) {
      if (i > 0) {
        sb.append(" ");
      }
      sb.append(Utils.hex(buf[i]));
    }
    sb.append("\"");
    x.writePI(sb.toString());
  }
}
