package ch.tkl.rw.fs;

import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.FileSystem;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.nio.file.spi.FileSystemProvider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Merges several paths into one listing keyed by case-insensitive name, built on first access.
 */
public class Directory extends File {
	private FileSystemProvider fsp;
	private List<Path> paths;
	private List<FileSystem> assetPacks;
	private AtomicBoolean scanned = new AtomicBoolean(false);
	private Map<Name, File> files;
	
	public Directory(Path p, FileSystemProvider zipFsProvider) {
		// An ArrayList, since scanning appends to paths and the fixed-size Arrays.asList list
		// would reject that.
		this(new ArrayList<Path>(Arrays.asList(p)), zipFsProvider);
	}
	
	public Directory(List<Path> paths, FileSystemProvider zipFsProvider) {
		this.paths = paths;
		this.fsp = zipFsProvider;
		this.files = new HashMap<>();
		this.assetPacks = new ArrayList<>();
	}
	
	/**
	 * Only the first path is searched for packs; each pack root is appended to paths so the
	 * directory scan lists its contents.
	 */
	void scanForAssetPacks() {
		try (DirectoryStream<Path> ds = Files.newDirectoryStream(paths.get(0), "*.ap")) {
			for (Path p : ds) {
				Map<String, Object> env = new HashMap<>();
				env.put("encoding", "ISO8859-1");
				FileSystem fs = fsp.newFileSystem(p, env);
				assetPacks.add(fs);
				paths.add(fs.getPath("/"));
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	// merge directories, append ap contents
	private void scanDirectory() {
		for (Path dir : paths)
			try (DirectoryStream<Path> ds = Files.newDirectoryStream(dir)) {
				for (Path p : ds) {
					String filename = p.getFileName().toString();
					if (filename.endsWith(".ap")) // asset packs have been added before
						continue;
					Name name = new Name(filename);
					// The first path supplying a name wins; a later same-named directory is merged
					// into it, a later file ignored.
					File f = files.get(name);
					if (f == null) {
						createFileEntry(p, name);
					} else if (f.isDirectory()) {
						Directory d = (Directory) f;
						d.add(p);
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		
		
	}
	
	private void createFileEntry(Path p, Name name) {
		if (Files.isDirectory(p)) {
			Directory d = new Directory(p, fsp);
			files.put(name, d);
		} else {
			FileEntry fe = new FileEntry(p);
			files.put(name, fe);
		}
	}
	
	// only used from inside this class to implement merging
	private void add(Path p) {
		paths.add(p);
	}
	
	private void scan() {
		if (scanned.get()) return;
		synchronized(this) {
			// Rechecked under the lock so a thread that waited does not scan again and append pack
			// roots twice.
			if (scanned.get()) return;
			scanForAssetPacks();
			scanDirectory();
			scanned.set(true);
		}
	}
	
	@Override
	public boolean isDirectory() {
		return true;
	}
	
	public Iterable<File> iterable() {
		scan();
		return files.values();
	}
	
	public File entry(Name name) {
		scan();
		return files.get(name);
	}
	
	public Collection<Name> getNames() {
		scan();
		return files.keySet();
	}
	
	
	// implement BasicFileAttributes
	
	@Override
	public FileTime lastModifiedTime() {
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
	public boolean isRegularFile() {
		return false;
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
	public long size() {
		return 0;
	}

	@Override
	public Object fileKey() {
		return null;
	}


}
