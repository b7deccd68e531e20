/*
 * Represents a location in the rw file system as an immutable list of Name elements plus an
 * optional root string, without touching the files themselves. getParent, subpath, resolve and
 * relativize build new instances from slices of that list, while toString, toUri and compareTo
 * work on the joined text. Equality needs the very same RWFileSystem instance.
 */
package ch.tkl.rw.fs;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.WatchEvent.Kind;
import java.nio.file.WatchEvent.Modifier;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Path of the rw file system: an optional root "/" and a list of names, compared without regard to
 * letter case.
 */
public class RWPath implements Path {
	private final RWFileSystem fs;
	private final String root;
	private final List<Name> names;

	RWPath(RWFileSystem fs, String root, Collection<Name> names) {
		this.fs = fs;
		this.root = root;
		// Copied before wrapping, so a subList view passed in cannot change this path afterwards.
		this.names = Collections.unmodifiableList(new ArrayList<>(names));
	}

	RWPath(RWPath parent, Name child) {
		this.fs = parent.fs;
		this.root = parent.root;
		List<Name> n = new ArrayList<>(parent.names);
		n.add(child);
		this.names = Collections.unmodifiableList(n);
	}

	List<Name> names() {
		return names;
	}

	@Override
	public RWFileSystem getFileSystem() {
		return fs;
	}

	@Override
	public boolean isAbsolute() {
		return root != null;
	}

	@Override
	public Path getRoot() {
		// The root path keeps the root string with no names, so its toString is just the root, for
		// example "/".
		return root == null ? null : new RWPath(fs, root, Collections.<Name>emptyList());
	}

	@Override
	public Path getFileName() {
		if (names.isEmpty())
			return null;
		// The result is relative, so for "/a/b" it yields a path whose toString is "b".
		return new RWPath(fs, null, names.subList(names.size() - 1, names.size()));
	}

	@Override
	public Path getParent() {
		// A relative single name has no parent, while "/a" has the parent "/", the root with no
		// names.
		if (names.isEmpty() || (root == null && names.size() == 1))
			return null;
		return new RWPath(fs, root, names.subList(0, names.size() - 1));
	}

	@Override
	public int getNameCount() {
		return names.size();
	}

	@Override
	public Path getName(int index) {
		return new RWPath(fs, null, names.subList(index, index + 1));
	}

	@Override
	public Path subpath(int beginIndex, int endIndex) {
		return new RWPath(fs, null, names.subList(beginIndex, endIndex));
	}

	@Override
	public boolean startsWith(Path other) {
		if (!(other instanceof RWPath))
			return false;
		RWPath o = (RWPath) other;
		// Roots must match too, so the relative "a" is no prefix of "/a/b".
		return Objects.equals(root, o.root) && o.names.size() <= names.size()
				&& names.subList(0, o.names.size()).equals(o.names);
	}

	@Override
	public boolean endsWith(Path other) {
		if (!(other instanceof RWPath))
			return false;
		RWPath o = (RWPath) other;
		if (o.isAbsolute())
			return equals(o);
		// For "/a/b/c" and "b/c", the last two names are compared and match.
		return o.names.size() <= names.size()
				&& names.subList(names.size() - o.names.size(), names.size()).equals(o.names);
	}

	@Override
	public Path normalize() {
		return this;
	}

	@Override
	public Path resolve(Path other) {
		RWPath o = (RWPath) other;
		if (o.isAbsolute())
			return o;
		List<Name> n = new ArrayList<>(names);
		n.addAll(o.names);
		return new RWPath(fs, root, n);
	}

	@Override
	public Path relativize(Path other) {
		RWPath o = (RWPath) other;
		if (!o.startsWith(this))
			throw new IllegalArgumentException(other + " is not below " + this);
		// For this "/a" and other "/a/b/c", the result is the relative "b/c".
		return new RWPath(fs, null, o.names.subList(names.size(), o.names.size()));
	}

	@Override
	public URI toUri() {
		try {
			return new URI("rw", null, toAbsolutePath().toString(), null);
		} catch (URISyntaxException e) {
			throw new IllegalArgumentException(e);
		}
	}

	@Override
	public Path toAbsolutePath() {
		// A relative path becomes absolute by adding the root "/"; no working directory is
		// involved.
		return isAbsolute() ? this : new RWPath(fs, "/", names);
	}

	@Override
	public Path toRealPath(LinkOption... options) throws IOException {
		return toAbsolutePath();
	}

	@Override
	public WatchKey register(WatchService watcher, Kind<?>[] events, Modifier... modifiers) throws IOException {
		throw new UnsupportedOperationException();
	}

	@Override
	public int compareTo(Path other) {
		// Orders by joined text ignoring case; neither the file system nor the other path's type
		// is compared.
		return toString().compareToIgnoreCase(other.toString());
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof RWPath))
			return false;
		RWPath o = (RWPath) obj;
		return fs == o.fs && Objects.equals(root, o.root) && names.equals(o.names);
	}

	@Override
	public int hashCode() {
		// Uses the identity hash of fs, matching equals, which compares fs by reference.
		return Objects.hash(System.identityHashCode(fs), root, names);
	}

	/**
	 * The root followed by the names joined with "/". A relative path of one name is exactly that
	 * name.
	 */
	@Override
	public String toString() {
		// For root "/" and names a, b the result is "/a/b".
		String joined = names.stream().map(Name::toString).collect(Collectors.joining("/"));
		return root == null ? joined : root + joined;
	}
}
