package ch.tkl.rw.fs;

import java.nio.file.attribute.BasicFileAttributes;

/**
 * Common base of merged directories and file entries, exposed through BasicFileAttributes.
 */
abstract class File implements BasicFileAttributes {
	private String name;
	
	@Override
	public abstract boolean isDirectory();
}
