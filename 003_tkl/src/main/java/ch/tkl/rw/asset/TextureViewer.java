package ch.tkl.rw.asset;

import ch.tkl.rwbase.RWXPath;
import ch.tkl.rwbase.ReadSerz;
import ch.tkl.rwbase.StructureNode;
import ch.tkl.rwbase.ValueNode;

import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Command-line scan that records the first texture file found for each image format.
 */
public class TextureViewer {

	public static final String RWBASE="d:\\Spiele\\Steam\\SteamApps\\common\\railworks\\Assets";
	
	/**
	 * A TreeMap, so the formats print in sorted order.
	 */
	private static Map<String, File> imgFormats=new TreeMap<String, File>();
	private static int fileCount=0;
	
	private static FileFilter ff=new FileFilter() {
		@Override
		public boolean accept(File pathname) {
			// Directories pass the filter so that the scan can recurse into them.
			if (pathname.isDirectory()) return true;
			return pathname.getName().toLowerCase().endsWith(".tgpcdx");
		}
	};
	
	public static void main(String[] args) throws FileNotFoundException, IOException {
		scanDir(RWBASE);
		System.out.println(imgFormats);
	}

	private static void scanDir(String dirName) throws FileNotFoundException, IOException {
		scanDir(new File(dirName), 0);
	}

	private static void scanDir(File file, int level) throws FileNotFoundException, IOException {
		// Prints the second-level directory as progress output.
		if (level==2) System.out.println(file.getParentFile().getName()+"\\"+file.getName());
		// The limit is checked only on entering a directory. The directory being scanned finishes,
		// so more than 10000 files may be read.
		if (fileCount>=10000) return;
		File[] entries=file.listFiles(ff);
		for (File f:entries) {
			if (f.isDirectory()) scanDir(f, level+1); else scanTextureFile(f);
		}
	}

	private static RWXPath FORMAT_PATH=new RWXPath("Texture/cHcTexture/Data/cHcTextureData/Mip/cHcImageDx/Format");
	private static void scanTextureFile(File f) throws FileNotFoundException, IOException {
		// Empty files are skipped and are not counted toward the limit.
		if (f.length()==0) return;
		fileCount++;
		ReadSerz r=new ReadSerz();
		try {
			r.buildNodes(f);
			StructureNode root=(StructureNode) r.getRootNode();
			ValueNode n=(ValueNode) FORMAT_PATH.selectSingleNode(root);
			String format=n.getValue().toString();
			// Only the first file seen for each format is kept.
			if (!imgFormats.containsKey(format)) imgFormats.put(format, f);
		} catch (RuntimeException e) {
			System.out.println("Problems reading texture file "+f.getAbsolutePath());
			e.printStackTrace();
		}
	}
}
