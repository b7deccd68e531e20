/*
 * Indexes a zip-format asset pack and hands out read-only channels to its entries, keeping the
 * ZipFile open only while in use. The constructor opens the zip once, maps each entry name to an
 * AssetPackPath, closes it again and then adds directory nodes for every parent prefix, with one
 * root stored under both "" and "/". openZipFile and closeZipFile keep a user count under a lock.
 * When the count drops to zero the pack is queued with AssetPackCloser, which later calls
 * reallyClose unless the pack was reopened in the meantime.
 */
package ch.tkl.rw.fs;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.NonWritableChannelException;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.SeekableByteChannel;
import java.nio.charset.Charset;
import java.nio.file.OpenOption;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class AssetPack {
	/**
	 * Shared closer that delays releasing idle zip files.
	 */
	private static AssetPackCloser apc = AssetPackCloser.getInstance();

	private Path pack;
	private Map<String, AssetPackPath> entries;

	/**
	 * Number of current users of zf; changed only while holding lock.
	 */
	private AtomicInteger openCount = new AtomicInteger();
	private Object lock = new Object();
	private ZipFile zf = null;

	public AssetPack(Path p) throws IOException {
		this.pack = p;
		entries = new HashMap<>();

		openZipFile();
		try {
			// Collectors.toMap throws IllegalStateException if two zip entries share a name.
			entries = zf.stream().collect(Collectors.toMap(ZipEntry::getName, (e) -> new AssetPackPath(this, e)));
		} finally {
			closeZipFile();
		}

		fillDirectories();
	}

	private void fillDirectories() {
		// Keys are copied first because the loop below adds directory nodes to the same map.
		List<String> paths = new ArrayList<>(entries.keySet());
		AssetPackPath root = new AssetPackPath(this, "/");
		entries.put("", root);
		entries.put("/", root);

		for(String p : paths) {
			String dir = p;
			// For "a/b/c.txt" the loop adds c.txt to a new "a/b" node, then "a/b" to "a", then "a"
			// to the root, and stops once the parent is "".
			do {
				AssetPackPath prev = entries.get(dir);
				dir = extractDir(dir);
				AssetPackPath dirPath = entries.computeIfAbsent(dir, (d) -> new AssetPackPath(this, d));

				// add ignores a child whose file name is already present, so shared parents list
				// each child once.
				dirPath.add(prev);
			} while(dir.length() > 0);
		}
	}

	private String extractDir(String p) {
		int lastSlash = p.lastIndexOf('/');
		// A name without a slash sits directly under the root, which is keyed by "".
		if(lastSlash < 0)
			return "";
		return p.substring(0, lastSlash);
	}

	public AssetPackPath getPath(String p) {
		// Returns null for names not in the pack.
		return entries.get(p);
	}

	/**
	 * Takes one user count that the returned channel's close gives back; options and attrs are not
	 * used.
	 */
	public SeekableByteChannel newByteChannel(ZipEntry entry, Set<? extends OpenOption> options, FileAttribute<?>[] attrs) throws IOException {
		openZipFile();

		ReadableByteChannel rbc;
		try {
			rbc = Channels.newChannel(zf.getInputStream(entry));
		} catch(IOException e) {
			closeZipFile();
			throw e;
		}
		// ZipEntry.getSize returns -1 when the size is not recorded.
		long size = entry.getSize();

		return new SeekableByteChannel() {
			// Bytes handed out so far, reported as the position since seeking is not supported.
			long read = 0;

			@Override
			public boolean isOpen() {
				return rbc.isOpen();
			}

			@Override
			public long position() throws IOException {
				return read;
			}

			@Override
			public SeekableByteChannel position(long pos) throws IOException {
				throw new UnsupportedOperationException();
			}

			@Override
			public int read(ByteBuffer dst) throws IOException {
				int n = rbc.read(dst);
				// The -1 returned at end of stream is not added to the count.
				if(n > 0)
					read += n;

				return n;
			}

			@Override
			public SeekableByteChannel truncate(long size) throws IOException {
				throw new NonWritableChannelException();
			}

			@Override
			public int write(ByteBuffer src) throws IOException {
				throw new NonWritableChannelException();
			}

			@Override
			public long size() throws IOException {
				return size;
			}

			@Override
			public void close() throws IOException {
				rbc.close();
				// The count is released only after the entry stream is closed.
				closeZipFile();
			}
		};
	}
	
	private void openZipFile() throws IOException {
		synchronized(lock) {
			// Removing any pending close first keeps the closer from releasing a zip that is about
			// to be used.
			apc.remove(this);
			// Only the first user opens the file; zf may still be open from an earlier use if the
			// closer has not run yet.
			if(openCount.incrementAndGet() == 1) {
				if(zf == null) {
					try {
						// ISO-8859-1 maps every byte of an entry name to one char. On failure zf
						// stays null and the count is taken back, so the next user tries again.
						zf = new ZipFile(pack.toFile(), Charset.forName("ISO-8859-1"));
					} catch(IOException e) {
						openCount.decrementAndGet();
						throw e;
					}
				}
			}
		}
	}
	private void closeZipFile() {
		synchronized(lock) {
			if(openCount.decrementAndGet() == 0) {
				// The last user queues the pack instead of closing it, so a reopen within the
				// delay reuses the same ZipFile.
				apc.add(this);
			}
		}
	}

	void reallyClose() {
		// called from AssetPackCloser
		synchronized(lock) {
			// Used again since it was queued.
			if(openCount.get() > 0)
				return;
			try {
				if(zf != null)
					zf.close();
			} catch(IOException e) {
				e.printStackTrace();
			}
			// Cleared even if close failed, so the next openZipFile opens a fresh ZipFile.
			zf = null;
		}
	}
}
