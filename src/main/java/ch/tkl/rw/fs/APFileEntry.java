/*
 * Exposes one asset pack entry as a regular file, passing size and channel requests straight to
 * the wrapped AssetPackPath.
 */
package ch.tkl.rw.fs;

import java.io.IOException;
import java.nio.channels.SeekableByteChannel;
import java.nio.file.OpenOption;
import java.nio.file.attribute.FileAttribute;
import java.util.Set;

/**
 * A file inside an asset pack. Its channel reads forward only.
 */
class APFileEntry extends FileEntry {
	private AssetPackPath path;

	APFileEntry(AssetPackPath path) {
		this.path = path;
	}

	@Override
	public long size() {
		return path.size();
	}

	@Override
	SeekableByteChannel newByteChannel(Set<? extends OpenOption> options, FileAttribute<?>[] attrs) throws IOException {
		// Options and attributes are forwarded unchanged; when reached through
		// RWFileSystemProvider.newByteChannel, only READ remains among them.
		return path.newByteChannel(options, attrs);
	}
}
