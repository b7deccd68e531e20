/*
 * Registry of track segments by id and of nodes keyed by each connection that meets them. Segments
 * must be added before addConnections, because each Connection looks up its segment by id.
 * findNode then maps a segment end to its Node, and processSpeedLimits passes all segments to a
 * SpeedLimitChecker.
 */
package ch.tkl.rw.tracks;

import ch.tkl.rw.display.Tracks;
import ch.tkl.rw.marker.InfoMarkers;
import ch.tkl.rw.types.network.NetworkNode;
import ch.tkl.rw.types.network.TrackNode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrackSegments {
  private Map<String, TrackSegment> segments;
  private Map<Connection, Node> nodes;

  public TrackSegments() {
    segments = new HashMap<String, TrackSegment>();
    nodes = new HashMap<Connection, Node>();
  }

  public synchronized void addSegment(TrackSegment s) {
    segments.put(s.getId(), s);
  }

  public TrackSegment findSegment(String id) {
    return segments.get(id);
  }

  public void addConnections(List<TrackNode> tnodes) {
    for (TrackNode tn: tnodes) {
      // All connections of one track node share a single Node, so looking up any one of them
      // returns all the others.
      Node n = new Node();

      for (NetworkNode.RConnection rc: tn.getConnection()) {
        Connection c = new Connection(this, rc);
        nodes.put(c, n);
        n.addConnection(c);
      }

      // Nodes with more than four connections are printed to standard output with their segment
      // ids.
      if (tn.getConnection().size() > 4) {
        System.out.println("Multi-Connection-Node has " + tn.getConnection().size() + " connections");
        for (NetworkNode.RConnection rc: tn.getConnection()) {
          System.out.print(rc.getId().getDevString() + ", ");
        }
        System.out.println();
      }
    }

  }

  public Node findNode(Connection c) {
    return nodes.get(c);
  }

  public void processSpeedLimits(InfoMarkers im, Tracks t, double lengthLimit) {
    new SpeedLimitChecker(this, im, t, segments.values(), lengthLimit).processSpeedLimits();
  }
  
}
