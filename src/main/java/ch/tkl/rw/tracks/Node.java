/*
 * Collects the connections that meet at one network node; callers only get a read-only view of the
 * list.
 */
package ch.tkl.rw.tracks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class Node {
  private List<Connection> connections;
  
  public Node() {
    connections = new ArrayList<Connection>(4);
  }

  public void addConnection(Connection c) {
    connections.add(c);
  }
  
  public Collection<Connection> getConnections() {
    return Collections.unmodifiableList(connections);
  }
}
