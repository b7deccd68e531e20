/*
 * Lazily lists one directory merged from a real file-system path and any number of asset-pack
 * directories. On first access, scan opens each *.ap file in the real directory as an AssetPack
 * and adds its root to the pack directories. It then fills a map keyed by case-insensitive Name,
 * disk entries first and pack entries after. A pack directory whose name is already mapped to a
 * Directory is appended to that Directory's pack paths. Attribute methods return fixed values.
 */
package ch.tkl.rw.fs;

import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements a directoy entry. Scanns the file system directory path as well as the ap files (AstertPacks)
 * 
 *
 */
public class Directory extends File {
	private Path fsPath;
	private List<AssetPackPath> paths;


	private List<AssetPack> assetPacks;

	/**
	 * Set only after both scans finish, so a caller that sees true skips the lock and reads the
	 * finished map.
	 */
	private AtomicBoolean scanned = new AtomicBoolean(false);

	private Map<Name, File> files;

	public Directory(Path p) {
		this(p, new ArrayList<>());
	}

	public Directory(AssetPackPath p) {
		// Copied into an ArrayList so add can later append further pack directories of the same
		// name; fsPath is null so no disk scan happens.
		this(null, new ArrayList<AssetPackPath>(Arrays.asList(p)));
	}

	private Directory(Path p, List<AssetPackPath> paths) {
		this.fsPath = p;
		this.paths = paths;
		files = new HashMap<>();
		assetPacks = new ArrayList<>();
	}

	void scanForAssetPacks() {
		if(fsPath == null)
			return;

		try(DirectoryStream<Path> ds = Files.newDirectoryStream(fsPath, "*.ap")) {
			for(Path p : ds) {
				try {
					AssetPack assetPack = new AssetPack(p);
					assetPacks.add(assetPack);
					// A pack's root is merged like any other pack directory of this one.
					paths.add(assetPack.getPath("/"));
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void scanDirectory() {
		if(fsPath != null) {
			try(DirectoryStream<Path> ds = Files.newDirectoryStream(fsPath)) {
				for(Path p : ds) {
					String filename = String.valueOf(p.getFileName());
					if(filename.endsWith(".ap"))
						continue; // skip ap files, already opened by scanForAssetPacks
					
					Name name = new Name(filename);
					File f = files.get(name);
					if(f == null) {
						// files on disk take precedence over asset pack entries
						createFileEntry(p, name);
					}
				}
			} catch(IOException e) {
				e.printStackTrace();
			}
		}
		
		for(AssetPackPath dir : paths) {
			for(AssetPackPath p : dir.getEntries()) {
				String filename = p.getFileName();
				// Pack entries ending in .ap are skipped too, so packs are only opened from disk.
				if(filename.endsWith(".ap")) {
					continue;
				}
				
				Name name = new Name(filename);
				File f = files.get(name);
				if(f == null) {
					createFileEntry(p, name);
				} else {
					// A pack entry clashing with an existing file is ignored; a clashing directory
					// is merged into the existing Directory.
					if(f.isDirectory()) {
						Directory d = (Directory)f;
						// That Directory has not been scanned yet, since this map is not handed
						// out before scanning ends, so the added path is included when it is first
						// listed.
						d.add(p);
					}
				}
			}
		}
	}

	private void createFileEntry(Path p, Name name) {
		if(Files.isDirectory(p)) {
			files.put(name, new Directory(p));
		} else {
			files.put(name, new FSFileEntry(p));
		}
	}
	private void createFileEntry(AssetPackPath p, Name name) {
		if(p.isDirectory()) {
			files.put(name, new Directory(p));
		} else {
			files.put(name, new APFileEntry(p));
		}
	}

	private void add(AssetPackPath p) {
		paths.add(p);
	}
	
	private void scan() {
		if(scanned.get()) {
			return;
		}

		synchronized(this) {
			if(scanned.get()) {
				return;
			}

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

	@Override
	public FileTime lastModifiedTime() {
		// All times are the epoch, as a directory has no real timestamp here.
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

	/**
	 * Does nothing; called when a directory stream over this directory is closed.
	 */
	public void close() {
	}
}
