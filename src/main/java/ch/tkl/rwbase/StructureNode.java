/*
 * Represents a named element with an optional numeric id and an ordered list of child nodes filled
 * through addNode. Path lookups match one name segment per nesting level: a segment matches by
 * node name, "*" matches any child, and "blob" matches a BlobNode and ends the path there. Writing
 * emits a self-closing element when there are no children; otherwise it emits a start tag, the
 * children in order, and an end tag.
 */
package ch.tkl.rwbase;

import java.util.ArrayList;
import java.util.List;

public class StructureNode implements Node {
  private String name;
  private int id;
  private int count;
  private List<Node> subNodes;
  private String xmlName;

  /**
   * Replaces only the first "::" with "-", so "a::b::c" becomes "a-b::c"; the result is the
   * element name used in output.
   */
  private static String cleanName(String name) {
    int pos = name.indexOf("::");
    if (pos >= 0) {
      return name.substring(0, pos) + "-" + name.substring(pos + 2);
    }
    return name;
  }

  public StructureNode(String name, int id, int count) {
    this.name = name.intern();
    xmlName = cleanName(name);
    this.id = id;
    this.count = count;
    // The count only presizes the child list; counts of 1000000 or more throw before that list is
    // allocated.
    if (count >= 1000000) {
      throw new IllegalArgumentException(
          "StructureNode " + name + " with id " + id + ", number of subnodes (" + count + ") is too large");
    }
    this.subNodes = new ArrayList<>(count);
  }

  public StructureNode addNode(Node... nodes) {
    for (Node n : nodes) {
      this.subNodes.add(n);
    }
    return this;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("<").append(xmlName);
    if (id != 0) {
      sb.append(" d:id=\"").append(id).append("\"");
    }
    if (subNodes.size() == 0) {
      sb.append("/>");
    } else {
      sb.append(">");
    }
    return sb.toString();
  }

  public String endNode() {
    return "</" + xmlName + ">";
  }

  public List<Node> getSubNodes() {
    return subNodes;
  }

  public StructureNode getFirstStructureNode() {
    for (Node n : subNodes) {
      if (n instanceof StructureNode) {
        return (StructureNode) n;
      }
    }
    return null;
  }

  public Node getSubnode(String... name) {
    return getSubnode(0, name);
  }

  /**
   * offset selects the path segment matched at this depth. The first child matching it decides the
   * result, so if the rest of the path fails beneath that child, null is returned without trying
   * later siblings; with "*" this is always the first child.
   */
  private Node getSubnode(int offset, String... name) {
    for (Node n : subNodes) {
      if (name[offset].equals(n.getName())) {
        return checkSubPath(n, offset, name);
      } else if ("*".equals(name[offset])) {
        return checkSubPath(n, offset, name);
      } else if ("blob".equals(name[offset]) && n instanceof BlobNode) {
        return n;
      }
    }
    return null;
  }

  public List<Node> getSubnodes(String... name) {
    List<Node> result = new ArrayList<>();
    getSubnodes(result, 0, name);
    return result;
  }

  /**
   * Unlike the single-result form, every child matching the segment is explored, so the path ("*",
   * "x") collects each x under every structure child.
   */
  private void getSubnodes(List<Node> result, int offset, String... name) {
    for (Node n : subNodes) {
      if (name[offset].equals(n.getName())) {
        checkSubPath(result, offset, n, name);
      } else if ("*".equals(name[offset])) {
        checkSubPath(result, offset, n, name);
      } else if ("blob".equals(name[offset]) && n instanceof BlobNode) {
        result.add(n);
      }
    }
  }

  /**
   * Returns the node when offset is the last segment; otherwise it descends only into
   * StructureNode children, since other node types have no subnodes.
   */
  private Node checkSubPath(Node n, int offset, String... name) {
    if (name.length == offset + 1) {
      return n;
    }
    if (n instanceof StructureNode) {
      StructureNode sn = (StructureNode) n;
      return sn.getSubnode(offset + 1, name);
    }
    return null;
  }

  private void checkSubPath(List<Node> result, int offset, Node n, String... name) {
    if (name.length == offset + 1) {
      result.add(n);
    } else if (n instanceof StructureNode) {
      StructureNode sn = (StructureNode) n;
      sn.getSubnodes(result, offset + 1, name);
    }
  }

  /* (non-Javadoc)
   * @see ch.tkl.rwbase.Node#getName()
   */
  @Override
  public String getName() {
    return name;
  }

  public int getCount() {
    return count;
  }

  public int getId() {
    return id;
  }

  @Override
  public void write(XmlWriter x) {
    if (subNodes.size() == 0) {
      x.writeSingleNode(xmlName, id);
    } else {
      x.writeStartNode(xmlName, id);
      for (Node n : subNodes) {
        n.write(x);
      }
      x.writeEndNode(xmlName);
    }
  }
}
