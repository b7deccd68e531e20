/*
 * Exposes a file on the real disk as a regular entry, delegating size and opening to
 * java.nio.file.Files on the stored path.
 */
package ch.tkl.rw.fs;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.channels.SeekableByteChannel;
import java.nio.file.Files;
import java.nio.file.OpenOption;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;
import java.util.Set;

/**
 * A file on disk.
 */
class FSFileEntry extends FileEntry {
	private Path path;

	FSFileEntry(Path path) {
		this.path = path;
	}

	@Override
	public long size() {
		try {
			return Files.size(path);
		} catch (IOException e) {
			// Files.size declares IOException but size() cannot, so the failure is rethrown
			// unchecked with the original as cause.
			throw new UncheckedIOException(e);
		}
	}

	@Override
	SeekableByteChannel newByteChannel(Set<? extends OpenOption> options, FileAttribute<?>[] attrs) throws IOException {
		return Files.newByteChannel(path, options, attrs);
	}
}
