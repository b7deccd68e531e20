/*
 * Places a drawable marker at each manually operated junction of the track network.
 * extractJunctions takes the first record of the root set as the TrackNetwork and tests each
 * ribbon node's pattern. For each manual node it finds the curve of the node's first connection in
 * Tracks and adds a JunctionDrawable at that curve's end to result.
 */
package ch.tkl.rw.routes

import ch.tkl.rw.display.JunctionDrawable
import ch.tkl.rw.display.Tracks
import ch.tkl.rw.graphics.Drawable
import ch.tkl.rw.types.RecordSet
import ch.tkl.rw.types.network._

import scala.collection.JavaConverters._
import scala.collection.mutable

class Junctions {

  /**
   * Grows with every extractJunctions call and is never cleared here.
   */
  val result = mutable.ArrayBuffer[Drawable]()

  def extractJunctions(rootNode: RecordSet, t: Tracks): Unit = {

    val n = rootNode.getRecord.get(0).asInstanceOf[TrackNetwork]
    n.getRibbonContainer.getNode.asScala.foreach(tn => {

      // Crossings and unrecognised pattern types count as not manual.
      def checkManual(n: Pattern) = n match {
        case t: TurnoutPattern => t.isManual()
        case t: SingleSlipPattern => t.isManual()
        case t: DoubleSlipPattern => t.isManual()
        case t: CrossingPattern => false
        case t: C3WayPattern => t.isManual()
        case _ => false
      }

      val manual = checkManual(tn.getPatternRef.getPattern)
      if (manual) {
        // Only the first connection places the marker.
        val c = tn.getConnection().get(0)
        val cc = t.getById(c.getId.getDevString)
        // Junctions whose curve is not known are skipped
        if (cc != null) {
          // The connection's end selects which end of the curve gives the position.
          val pos = cc.getPos(c.getEnd)

          result += (new JunctionDrawable(pos))
        }
      }
    })
  }
}
