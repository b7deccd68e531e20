package ch.tkl.rwbase;

public class EndTag implements Tag {
  private String name;

  public EndTag(String name) {
    // Cleaned like StructureTag's name, which it is compared with.
    this.name = name.replace("::", "-");
  }

  @Override
  public String toString() {
    return "End: " + name;
  }

  @Override
  public Node buildNode(ReadSerz readSerz) {
    // No payload.
    return new EndNode(name);
  }
}
