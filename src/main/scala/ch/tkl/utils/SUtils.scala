/*
 * Scala conveniences over Java and Swing APIs: implicit conversions let directory streams,
 * Optionals, functions and selection callbacks be used as Scala types, plus helpers for closing
 * resources and scheduling work on the Swing event thread.
 */
package ch.tkl.utils

import java.io.Closeable
import java.nio.file.{DirectoryStream, Path}
import java.util.Optional
import java.util.function.{Function => JFunction}
import javax.swing.SwingUtilities
import javax.swing.event.{ListSelectionEvent, ListSelectionListener}

import scala.language.implicitConversions

object SUtils {
  /**
   * A DirectoryStream hands out its iterator only once, so the wrapper can be traversed a single
   * time.
   */
  implicit class RichDirectoryStream(x:DirectoryStream[Path]) extends scala.collection.AbstractIterable[Path] {
    override def iterator: Iterator[Path] = new scala.collection.AbstractIterator[Path] {
      private val it = x.iterator()
      def hasNext: Boolean = it.hasNext
      def next(): Path = it.next()
    }
  }

  implicit def asListSelectionListener(op:ListSelectionEvent => Unit):ListSelectionListener = new ListSelectionListener() {
    def valueChanged(e:ListSelectionEvent) :Unit = op(e)
  }

  implicit def asOption[T](x:Optional[T]):Option[T] = if(x.isPresent) Option(x.get()) else None

  implicit def asJava[T,R](f:Function[T,R]):JFunction[T,R] = new JFunction[T,R]{
    def apply(x:T):R = f(x)
  }

  /**
   * The resource is closed once whether op returns or throws; a close failure propagates only when
   * op succeeded.
   */
  def withResource[R <: Closeable, V](resource: R)(op: R => V): V = {
    var primary: Throwable = null
    try {
      op(resource)
    } catch {
      case e: Throwable =>
        primary = e
        throw e
    } finally {
      // a failure while closing must not hide the exception thrown by op
      if (primary == null) resource.close()
      else try resource.close() catch { case _: Throwable => }
    }
  }

  /**
   * f is by-name, so its body runs later on the event dispatch thread, not at the call site.
   */
  def invokeLater(f: => Unit) = {
    SwingUtilities.invokeLater(new Runnable{
      override def run(): Unit = f
    })
  }

}
