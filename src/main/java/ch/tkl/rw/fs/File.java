package ch.tkl.rw.fs;

import java.nio.file.attribute.BasicFileAttributes;

/**
 * Implements a (abstract) file entry. Can be a directory or file
 *
 */
abstract class File implements BasicFileAttributes {
	/**
	 * Lookup casts to Directory when this returns true, so only Directory may return true.
	 */
	public abstract boolean isDirectory();
}
