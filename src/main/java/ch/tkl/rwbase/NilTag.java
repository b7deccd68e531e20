/*
 * Tag that reads no bytes and builds a NilNode for each record.
 */
package ch.tkl.rwbase;

public class NilTag implements Tag {
  @Override
  public String toString() {
    return "Nil";
  }

  @Override
  public Node buildNode(ReadSerz readSerz) {
    // No payload.
    return new NilNode();
  }
}
