/*
 * Reads the value type name from the stream only for the first node this tag builds, then reuses
 * it for every later node, whose entries carry only value bytes.
 */
package ch.tkl.rwbase;

public class ValueTag implements Tag {
  private String name;
  private String type = null;

  public ValueTag(String name) {
    if (name.length() == 0) {
      name = "e";
    }
    this.name = name;
  }

  @Override
  public String toString() {
    return "Value: " + name + " type=" + type;
  }

  @Override
  public Node buildNode(ReadSerz readSerz) {
    RWByteBuffer bb = readSerz.getRWByteBuffer();
    if (type == null) {
      type = bb.readString();
    }
    return new ValueNode(name, type, bb);
  }
}
