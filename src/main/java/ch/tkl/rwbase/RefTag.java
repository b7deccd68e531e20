package ch.tkl.rwbase;

public class RefTag implements Tag {
  private String name;

  public RefTag(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    return "Ref: " + name;
  }

  @Override
  public Node buildNode(ReadSerz readSerz) {
    // The payload is the id of an earlier structure.
    return new RefNode(name, readSerz.getRWByteBuffer().getInt());
  }
}
