/*
 * Node in an asset pack's directory tree. The ZipEntry constructor makes a leaf for a real zip
 * entry. The name constructor makes a directory node with a synthetic ZipEntry, whose children
 * AssetPack.fillDirectories adds. Reading content is delegated to the owning pack with the stored
 * entry.
 */
package ch.tkl.rw.fs;

import java.io.IOException;
import java.nio.channels.SeekableByteChannel;
import java.nio.file.OpenOption;
import java.nio.file.attribute.FileAttribute;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;

public class AssetPackPath {
	private AssetPack ap;
	private ZipEntry entry;

	private String fileName;
	private boolean directory;

	private List<AssetPackPath> entries;
	private Set<String> childs;

	public AssetPackPath(AssetPack assetPack, ZipEntry entry) {
		this.ap = assetPack;
		this.entry = entry;
		String name = entry.getName();
		int lastSlash = name.lastIndexOf('/');
		// With no slash lastIndexOf gives -1, so the whole name is kept.
		fileName = name.substring(lastSlash+1);

		directory = false;
		// Leaves get an immutable empty list and no name set, so add applies only to directory
		// nodes.
		entries = Collections.emptyList();
	}

	public AssetPackPath(AssetPack ap, String name) {
		this.ap = ap;
		// Synthetic entry, so size reports ZipEntry's default of -1.
		this.entry = new ZipEntry(name);
		int lastSlash = name.lastIndexOf('/');
		fileName = name.substring(lastSlash+1);

		directory = true;
		entries = new ArrayList<AssetPackPath>();
		childs = new HashSet<String>();
	}

	public List<AssetPackPath> getEntries() {
		return entries;
	}

	public String getFileName() {
		return fileName;
	}

	public boolean isDirectory() {
		return directory;
	}

	public long size() {
		return entry.getSize();
	}

	public void add(AssetPackPath child) {
		// The first child with a given file name wins; later ones with the same name are dropped.
		if(childs.contains(child.fileName))
			return;
		
		entries.add(child);
		childs.add(child.fileName);
	}

	public SeekableByteChannel newByteChannel(Set<? extends OpenOption> options, FileAttribute<?>[] attrs) throws IOException {
		return ap.newByteChannel(entry, options, attrs);
	}
}
