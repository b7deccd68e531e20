/*
 * Base theme entry holding a file name that subclasses and same-package classes can reach.
 */
package ch.tkl.rw.types;

public class ThemeFileEntry {
	
	protected String filename;

}
