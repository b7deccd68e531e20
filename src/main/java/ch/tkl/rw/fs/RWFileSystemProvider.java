/*
 * Serves the read-only rw scheme by keeping one current RWFileSystem and answering every path call
 * through it. Calls go through lookup, which turns a missing entry into NoSuchFileException, and
 * reads then open a channel on a FileEntry or list a Directory. Creating, deleting, copying,
 * moving and setting attributes throw ReadOnlyFileSystemException. newFileSystem must run first,
 * otherwise current() throws FileSystemNotFoundException.
 */
package ch.tkl.rw.fs;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URI;
import java.nio.channels.SeekableByteChannel;
import java.nio.file.AccessDeniedException;
import java.nio.file.AccessMode;
import java.nio.file.CopyOption;
import java.nio.file.DirectoryStream;
import java.nio.file.DirectoryStream.Filter;
import java.nio.file.FileStore;
import java.nio.file.FileSystem;
import java.nio.file.FileSystemNotFoundException;
import java.nio.file.LinkOption;
import java.nio.file.NoSuchFileException;
import java.nio.file.NotDirectoryException;
import java.nio.file.OpenOption;
import java.nio.file.Path;
import java.nio.file.ReadOnlyFileSystemException;
import java.nio.file.StandardOpenOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileAttribute;
import java.nio.file.attribute.FileAttributeView;
import java.nio.file.spi.FileSystemProvider;
import java.util.Map;
import java.util.Set;

/**
 * Provider of the read-only "rw" scheme. Each newFileSystem replaces the current file system, so a
 * changed RailWorks folder takes effect at once.
 */
public class RWFileSystemProvider extends FileSystemProvider {
	/**
	 * Volatile so a system set by newFileSystem on one thread is seen by readers on other threads
	 * without locking.
	 */
	private volatile RWFileSystem current;

	@Override
	public String getScheme() {
		return "rw";
	}

	@Override
	public FileSystem newFileSystem(URI uri, Map<String, ?> env) throws IOException {
		// The directory comes only from the env map, and the URI is just handed on. A null or
		// empty value fails before current changes, so the previous system stays in use.
		Object rwDir = env.get("RW_DIR");
		if (rwDir == null || rwDir.toString().isEmpty())
			throw new IOException("RW_DIR is not set");
		current = new RWFileSystem(this, rwDir.toString(), uri);
		return current;
	}

	private RWFileSystem current() {
		// Read once into a local so the null check and the return see the same instance even if
		// newFileSystem replaces it meanwhile.
		RWFileSystem fs = current;
		if (fs == null)
			throw new FileSystemNotFoundException("rw:///");
		return fs;
	}

	@Override
	public FileSystem getFileSystem(URI uri) {
		// The uri is ignored: every rw URI maps to the single current system.
		return current();
	}

	@Override
	public Path getPath(URI uri) {
		// Only the URI's path part is used; scheme and authority are not checked.
		return current().getPath(uri.getPath());
	}

	private File lookup(Path path) throws IOException {
		// A path from another provider fails this cast with ClassCastException.
		RWPath p = (RWPath) path;
		try {
			return p.getFileSystem().lookup(p);
		} catch (FileNotFoundException e) {
			throw new NoSuchFileException(path.toString());
		}
	}

	@Override
	public SeekableByteChannel newByteChannel(Path path, Set<? extends OpenOption> options, FileAttribute<?>... attrs) throws IOException {
		// Any option but READ, such as WRITE or CREATE, is refused before the lookup, so writing
		// to a missing file reports read-only rather than no such file.
		for (OpenOption o : options) {
			if (o != StandardOpenOption.READ)
				throw new ReadOnlyFileSystemException();
		}
		File f = lookup(path);
		if (f.isDirectory())
			throw new IOException(path + " is a directory");
		return ((FileEntry) f).newByteChannel(options, attrs);
	}

	@Override
	public DirectoryStream<Path> newDirectoryStream(Path dir, Filter<? super Path> filter) throws IOException {
		if (!lookup(dir).isDirectory())
			throw new NotDirectoryException(dir.toString());
		RWPath p = (RWPath) dir;
		return p.getFileSystem().newDirectoryStream(p, filter);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <A extends BasicFileAttributes> A readAttributes(Path path, Class<A> type, LinkOption... options) throws IOException {
		// Only BasicFileAttributes itself is served; subtypes such as PosixFileAttributes are
		// refused.
		if (type != BasicFileAttributes.class)
			throw new UnsupportedOperationException(type.getName());
		try {
			RWPath p = (RWPath) path;
			return (A) p.getFileSystem().getAttributes(p);
		} catch (FileNotFoundException e) {
			throw new NoSuchFileException(path.toString());
		}
	}

	@Override
	public void checkAccess(Path path, AccessMode... modes) throws IOException {
		// The lookup comes first, so a missing path reports NoSuchFileException even when a write
		// mode is also asked for.
		lookup(path);
		for (AccessMode m : modes) {
			if (m != AccessMode.READ)
				throw new AccessDeniedException(path.toString());
		}
	}

	@Override
	public void createDirectory(Path dir, FileAttribute<?>... attrs) throws IOException {
		throw new ReadOnlyFileSystemException();
	}

	@Override
	public void delete(Path path) throws IOException {
		throw new ReadOnlyFileSystemException();
	}

	@Override
	public void copy(Path source, Path target, CopyOption... options) throws IOException {
		throw new ReadOnlyFileSystemException();
	}

	@Override
	public void move(Path source, Path target, CopyOption... options) throws IOException {
		throw new ReadOnlyFileSystemException();
	}

	@Override
	public boolean isSameFile(Path path, Path path2) throws IOException {
		// Compares paths by equals alone, without touching the tree.
		return path.equals(path2);
	}

	@Override
	public boolean isHidden(Path path) throws IOException {
		return false;
	}

	@Override
	public FileStore getFileStore(Path path) throws IOException {
		throw new UnsupportedOperationException();
	}

	@Override
	public <V extends FileAttributeView> V getFileAttributeView(Path path, Class<V> type, LinkOption... options) {
		// Returning null tells callers that no attribute view of any type is offered.
		return null;
	}

	@Override
	public Map<String, Object> readAttributes(Path path, String attributes, LinkOption... options) throws IOException {
		throw new UnsupportedOperationException();
	}

	@Override
	public void setAttribute(Path path, String attribute, Object value, LinkOption... options) throws IOException {
		throw new ReadOnlyFileSystemException();
	}
}
