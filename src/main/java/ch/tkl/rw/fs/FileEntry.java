/*
 * Base for regular files of the rw tree, on disk or in an asset pack: subclasses supply size and a
 * byte channel, while the type flags, times and file key are fixed here.
 */
package ch.tkl.rw.fs;

import java.io.IOException;
import java.nio.channels.SeekableByteChannel;
import java.nio.file.OpenOption;
import java.nio.file.attribute.FileAttribute;
import java.nio.file.attribute.FileTime;
import java.util.Set;

/**
 * A regular file, on disk or in an asset pack.
 */
abstract class FileEntry extends File {

	/**
	 * Package-private, so outside this package content is opened only through the provider, which
	 * checks first that the entry is no directory.
	 */
	abstract SeekableByteChannel newByteChannel(Set<? extends OpenOption> options, FileAttribute<?>[] attrs) throws IOException;

	@Override
	public boolean isDirectory() {
		return false;
	}

	@Override
	public boolean isRegularFile() {
		return true;
	}

	@Override
	public boolean isSymbolicLink() {
		return false;
	}

	@Override
	public boolean isOther() {
		return false;
	}

	@Override
	public FileTime lastModifiedTime() {
		// Times are fixed at epoch 0, as for directories.
		return FileTime.fromMillis(0);
	}

	@Override
	public FileTime lastAccessTime() {
		return FileTime.fromMillis(0);
	}

	@Override
	public FileTime creationTime() {
		return FileTime.fromMillis(0);
	}

	@Override
	public Object fileKey() {
		return null;
	}
}
