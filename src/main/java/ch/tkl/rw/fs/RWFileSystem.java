/*
 * Read-only java.nio FileSystem whose root Directory merges a real directory with its asset packs.
 * Paths are RWPath values built from a root marker and a list of Names. lookup walks those Names
 * from rootDir through Directory.entry, which scans each directory on first use. getAttributes and
 * newDirectoryStream are built on lookup. Several optional services return null.
 */
package ch.tkl.rw.fs;

import com.google.common.base.Function;
import com.google.common.collect.AbstractIterator;
import com.google.common.collect.Collections2;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URI;
import java.nio.file.DirectoryIteratorException;
import java.nio.file.DirectoryStream;
import java.nio.file.FileStore;
import java.nio.file.FileSystem;
import java.nio.file.NotDirectoryException;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.nio.file.Paths;
import java.nio.file.WatchService;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.UserPrincipalLookupService;
import java.nio.file.spi.FileSystemProvider;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class RWFileSystem extends FileSystem {
	private RWFileSystemProvider provider;
	private Path realPath;
	private URI uri;
	
	private Path root;
	private Directory rootDir;

	public RWFileSystem(RWFileSystemProvider rwFileSystemProvider, String rwRoot, URI uri) {
		provider = rwFileSystemProvider;
		this.uri = uri;
		
		// rwRoot is resolved on the default file system.
		realPath = Paths.get(rwRoot);
		// Root path with no names; looking it up returns rootDir.
		root = new RWPath(this, "/", Collections.<Name>emptyList());
		rootDir = new Directory(realPath);
	}

	@Override
	public FileSystemProvider provider() {
		return provider;
	}

	@Override
	public void close() throws IOException {
		
	}

	@Override
	public boolean isOpen() {
		return true;
	}

	@Override
	public boolean isReadOnly() {
		return true;
	}

	@Override
	public String getSeparator() {
		return "/";
	}

	@Override
	public Iterable<Path> getRootDirectories() {
		return Collections.<Path>singletonList(root);
	}

	@Override
	public Iterable<FileStore> getFileStores() {
		return null;
	}

	@Override
	public Set<String> supportedFileAttributeViews() {
		return null;
	}

	@Override
	public Path getPath(String first, String... more) {
		String path;
		// Parts are joined with one slash: ("a", "", "b/") gives "a/b/" since empty parts are
		// skipped, while ("a/", "b") gives "a/b" as no slash is added after one.
		if(more.length == 0) {
			path = first;
		} else {
			StringBuilder sb = new StringBuilder();
			sb.append(first);
			
			for(String m : more) {
				if(m.length() > 0) {
					if(sb.length() > 0 && sb.charAt(sb.length() - 1) != '/') {
						sb.append("/");
					}
					sb.append(m);
				}
			}

			path = sb.toString();
		}
		
		return createPath(path);
	}

	RWPath createPath(String path) {
		String root;
		
		// A leading slash makes the path absolute with root "/"; otherwise root is null.
		if(path.startsWith("/")) {
			root = "/";
			path = path.substring(1);
		} else {
			root = null;
		}

		Function<String, Name> toName = new Function<String, Name>() {
			@Override
			public Name apply(String input) {
				return new Name(input);
			}
		};
		
		// "/" and "" both end up with no names, differing only in root.
		if(path.length() == 0)
			return new RWPath(this, root, Collections.<Name>emptyList());
		else
			return new RWPath(this, root, Collections2.transform(Arrays.asList(path.split("[/\\\\]")), toName));
	}

	@Override
	public PathMatcher getPathMatcher(String syntaxAndPattern) {
		return null;
	}

	@Override
	public UserPrincipalLookupService getUserPrincipalLookupService() {
		return null;
	}

	@Override
	public WatchService newWatchService() throws IOException {
		return null;
	}

	URI getURI() {
		return uri;
	}

	public BasicFileAttributes getAttributes(RWPath rwPath) throws IOException {
		// A missing path is reported as FileNotFoundException.
		File result = lookup(rwPath);
		if(result == null)
			throw new FileNotFoundException(rwPath.toString());
		else
			return result;
	}

	File lookup(RWPath p) throws IOException {
		List<Name> names = p.names();
		
		// "/Data/x.png" walks rootDir.entry(Data) then entry(x.png); only the names are walked,
		// always starting at rootDir.
		File d = rootDir;
		for(Name n : names) {
			// A regular file in the middle of the path ends the walk with NotDirectoryException.
			if(!d.isDirectory())
				throw new NotDirectoryException(p.toString());
			d = ((Directory)d).entry(n);
			if(d == null)
				throw new FileNotFoundException(p.toString());
		}
		
		return d;
	}

	public DirectoryStream<Path> newDirectoryStream(RWPath rp, DirectoryStream.Filter<? super Path> filter) throws IOException {
		File f = lookup(rp);
		if(!f.isDirectory())
			throw new NotDirectoryException(rp.toString());
		final Directory d = (Directory)f;

		return new DirectoryStream<Path>() {
			@Override
			public void close() throws IOException {
				d.close();
			}

			@Override
			public Iterator<Path> iterator() {
				return new AbstractIterator<Path>() {
					// Iterates the key set of the directory's scanned map.
					Iterator<Name> base = d.getNames().iterator();

					@Override
					protected Path computeNext() {
						while(base.hasNext()) {
							Name n = base.next();
							
							RWPath p = new RWPath(rp, n);
							try {
								if(filter.accept(p))
									return p;
							} catch(IOException e) {
								 // DirectoryStream iterators cannot throw IOException, so filter
								 // errors are wrapped unchecked.
								 throw new DirectoryIteratorException(e);
							}
						}
						return endOfData();
					}
				};
			}

		};
	}

}
