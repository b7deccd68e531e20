/*
 * Gathers Java futures and then blocks on each in the order added, logging an interruption or a
 * task failure instead of rethrowing it.
 */
package ch.tkl.utils
import org.slf4j.Logger

import scala.collection.mutable
import java.util.concurrent.{ExecutionException, Future}
class FutureCollector(val logger:Logger) {
  val list: mutable.Buffer[Future[Object]] = mutable.ListBuffer[Future[Object]]()
  def +=(v:Future[_]) = list += v.asInstanceOf[Future[Object]]

  def waitForCompletion():Unit = {
    // The buffer is not cleared after waiting, so a later call waits on the same futures again.
    for(f: Future[Object] <- list) {
      try {
        f.get
      }catch {
        case e: InterruptedException => logger.error("Unexpected exception",e)
        case e: ExecutionException => logger.error("Unexpected exception",e)
      }
    }
  }
}
