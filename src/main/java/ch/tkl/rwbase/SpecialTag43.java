/*
 * Builds a Special43Node from exactly the next five bytes of the reader's buffer.
 */
package ch.tkl.rwbase;

public class SpecialTag43 implements Tag {
  @Override
  public String toString() {
    return "Special43: ";
  }

  @Override
  public Node buildNode(ReadSerz readSerz) {
    byte[] buf = new byte[5];
    readSerz.getRWByteBuffer().get(buf);
    return new Special43Node(buf);
  }
}
