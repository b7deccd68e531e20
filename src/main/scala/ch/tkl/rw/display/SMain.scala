/*
 * Prints each command-line argument, then passes them to TrackMain.
 */
package ch.tkl.rw.display

object SMain {
	def main(args: Array[String]): Unit = {
		args.foreach(println)
		TrackMain.main(args)
	}
}
