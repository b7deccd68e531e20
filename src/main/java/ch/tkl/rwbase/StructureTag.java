/*
 * Reads a structure from the binary stream: an id and a child count, then child nodes until an end
 * node closes it. Mismatched nesting is reported on standard output, and the offending node is
 * pushed back so that an enclosing reader can consume it.
 */
package ch.tkl.rwbase;

import java.util.regex.Pattern;

public class StructureTag implements Tag {
  private static Pattern DOUBLE_COLON = Pattern.compile("::", Pattern.LITERAL);
  private String name;

  public StructureTag(String name) {
    this.name = DOUBLE_COLON.matcher(name).replaceAll("-");
  }

  @Override
  public String toString() {
    return "Struct: " + name;
  }

  @Override
  public Node buildNode(ReadSerz readSerz) {
    RWByteBuffer bb = readSerz.getRWByteBuffer();

    // Arguments are evaluated left to right, so the first int read is the id and the second is the
    // count.
    StructureNode sn = new StructureNode(name, bb.getInt(), bb.getInt());
    EndNode en = null;
    while (!readSerz.isAtEnd()) {
      Node n = readSerz.buildNode();
      if (n instanceof EndNode) {
        en = (EndNode) n;
        if (!en.getName().equals(name)) {
          System.out.println("Nesting error, expected </" + name + ">, got </" + en.getName() + ">");
          readSerz.pushBack(en);
        }
        return sn;
      } else if (n instanceof StructureNode) {
        StructureNode nsn = (StructureNode) n;
        if (nsn.getName().equals(name)) {
          System.out.println("\n" + readSerz.currentFile + ": Nesting error, missing end node </" + name + ">, got next entry");
          readSerz.pushBack(nsn);
          return sn;
        }
      }
      sn.addNode(n);
    }
    return sn;
  }

}
