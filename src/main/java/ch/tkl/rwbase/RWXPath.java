package ch.tkl.rwbase;

import java.util.Collections;
import java.util.List;

/**
 * A path of child steps separated by "/", each an exact node name or "*"; "blob" matches any blob.
 * Evaluated like StructureNode.getSubnodes, in document order. Instances are immutable and may be
 * shared.
 */
public class RWXPath {
  private final String[] steps;

  public RWXPath(String path) {
    this.steps = path.split("/");
  }

  public List<Node> selectNodes(Node node) {
    if (node instanceof StructureNode) {
      return ((StructureNode) node).getSubnodes(steps);
    }
    return Collections.emptyList();
  }

  /**
   * Returns the first match, or null.
   */
  public Node selectSingleNode(Node node) {
    List<Node> nodes = selectNodes(node);
    return nodes.isEmpty() ? null : nodes.get(0);
  }
}
