/*
 * Flags speed limits no longer than lengthLimit by adding SpeedLimitMarkers to the InfoMarkers.
 * processSpeedLimits checks every limit on every segment. A short limit that lies strictly inside
 * a segment is flagged at once. One that touches a segment end is flagged only if no neighbouring
 * connection, found through TrackSegments, carries on the same primary limit. The processed set is
 * shared across the whole run, so each connection's neighbours are examined at most once.
 */
package ch.tkl.rw.tracks

import java.util

import ch.tkl.rw.display.Tracks
import ch.tkl.rw.marker.InfoMarkers
import ch.tkl.rw.types.network.TrackNetworkSpeedLimit
import ch.tkl.utils.Utils

class SpeedLimitChecker(ts: TrackSegments, im: InfoMarkers, t: Tracks, segments: util.Collection[TrackSegment], lengthLimit: Double) {

  /**
   * Holds connections already examined, so the same joint is not checked again from the other
   * side.
   */
  private val processed: util.HashSet[Connection] = new util.HashSet[Connection]()

  def processSpeedLimits(): Unit = {
    SpeedLimitChecker.logger.info("Process Speed Limits start")
    import scala.collection.JavaConverters._
    segments.asScala.foreach(checkSegmentSpeedLimits(_))
    SpeedLimitChecker.logger.info("Process Speed Limits end")
  }
  private def checkSegmentSpeedLimits(s: TrackSegment): Unit = {
    import scala.collection.JavaConverters._
    s.getSpeedLimits.asScala.foreach { limit =>
      val len = limit.getEnd - limit.getStart
      checkViolation(s, limit, len)
    }
  }

  private def checkViolation(s: TrackSegment, limit: TrackNetworkSpeedLimit, len: Float): Unit = {
    // With lengthLimit 50, a limit from 10 to 80 has len 70 and is skipped.
    if (len > lengthLimit) return
    // A limit covering the whole segment has nothing to compare within it. This also means at most
    // one of the two end checks below can apply.
    if (len == s.getLength) return
    if (limit.getStart > 0 && limit.getEnd < s.getLength) {
      im.addInfoMarker(new SpeedLimitMarker("Speed limit for less than %.1f meters: %.2f-%.2f @ %s"
        .format(lengthLimit, limit.getStart, limit.getEnd, s.getId), calcPos(s, limit.getStart)))
    }
    else {
      if (limit.getStart == 0) {
        // End 0 is the segment start and end 1 is its far end, matching startEnd.
        val c = new Connection(s, 0)
        checkSpanningLimit(c, s, limit, len)
      }
      if (s.getLength == limit.getEnd) {
        val c = new Connection(s, 1)
        checkSpanningLimit(c, s, limit, len)
      }
    }
  }

  private def checkSpanningLimit(c: Connection, s: TrackSegment, limit: TrackNetworkSpeedLimit, len: Float): Unit = {
    processed.add(c)
    val primary = limit.getPrimary
    val node = ts.findNode(c)
    // With no node at this end, nothing continues the limit, so it is flagged.
    if (node == null) {
      im.addInfoMarker(new SpeedLimitMarker("Speed limit for less than %.1f meters at %s: %.2f @ %s"
        .format(lengthLimit, startEnd(c),len, s.getId), calcPos(s,if (c.getEnd() == 0) 0.0f else s.getLength)))
    }
    else {
      import scala.collection.JavaConverters._
      // stops at the first neighbouring connection that breaks the limit
      node.getConnections.asScala.exists(c2 => {
        // add returns false for connections already seen, including c itself, which was added
        // above.
        if (processed.add(c2)) {
          val seg = c2.getSegment
          val limit2 = seg.getSpeedLimit(c2.getEnd)
          // A neighbour with no limit at its end, or with a different primary value, means the
          // short limit stops here.
          if (limit2 == null || primary != limit2.getPrimary) {
            im.addInfoMarker(new SpeedLimitMarker("Speed limit for less than %.1f meters at %s: %.2f @ %s"
              .format(lengthLimit,startEnd(c),len, s.getId), calcPos(s,if (c.getEnd() == 0) 0.0f else s.getLength)))
            true
          }
          else false
        }
        else false
      })
    }
  }

  private def startEnd(c:Connection) = if (c.getEnd()== 0) "start" else "end"

  private def calcPos(s:TrackSegment, offset: Float) = {
    val cc = t.getById(s.getId)
    // When the curve is unknown, the marker gets a null position.
    if (cc == null) null
    else
      cc.getPos(offset)
  }
}

object SpeedLimitChecker {
  private val logger = Utils.makeLogger()
}
