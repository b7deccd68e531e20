/*
 * Walks the game's Assets folder and tries to parse every serialised data file it finds. main
 * loads settings, finds the zip-capable file-system provider and registers a MessageCollector in
 * Context before the walk. checkDir recurses through folders and opens .ap archives as zip file
 * systems, walking them with the same method. checkBin sends files with listed extensions to
 * readFile, which runs ReadSerz and then BuildObjects. Other files are tallied by extension in
 * allExt. The extension counts and collected messages are printed at the end, between start and
 * end timestamps.
 */
package ch.tkl.rw.verify;

import ch.tkl.rw.BaseSettings;
import ch.tkl.rw.reader.BuildObjects;
import ch.tkl.rwbase.ReadSerz;
import ch.tkl.utils.Context;
import ch.tkl.utils.MessageCollector;
import ch.tkl.utils.MessageEntry;
import ch.tkl.utils.Settings;

import java.io.File;
import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.FileSystem;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.spi.FileSystemProvider;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

public class VerifyFromAssets {

  /**
   * Provider with the "jar" scheme, used to open .ap archives; set in main, so opening an archive
   * requires main to have run first.
   */
  private static FileSystemProvider zipFsProvider;
  private static String railworksDir;
  /**
   * TreeMap keeps the extension counts sorted by extension when printed.
   */
  private static Map<String, AtomicInteger> allExt = new TreeMap<>();

  public static void main(String[] args) throws IOException {
    // %tT prints the time of day; this and the last line bracket the run.
    System.out.println(String.format("%tT", new Date()));
    Settings.loadSettings("RWInfo");
    railworksDir = Settings.get(BaseSettings.RW_DIR);
    zipFsProvider = getZipFSProvider();
    MessageCollector mc = new MessageCollector();
    // Registered before any file is read, so the messages it collects can be printed after the
    // walk.
    Context.put("MessageCollector", mc);
    
    readFolders("Assets");
    System.out.println(allExt);
    List<MessageEntry> messages = mc.getMessages();
    for(MessageEntry message : messages) {
      System.out.println(message);
    }
    System.out.println(String.format("%tT", new Date()));
  }

  /**
   * For every directory under Content\Routes, checks only the direct regular files of the given
   * subdirectory.
   */
  public static void readRouteSubdir(String routeSubdir) throws IOException {
    Path routeRoot = Paths.get(railworksDir, "Content\\Routes");
    try(DirectoryStream<Path> routes = Files.newDirectoryStream(routeRoot)) {
      for(Path f : routes) {
        if(Files.isDirectory(f)) {
          // A false result from one route ends the loop over the remaining routes.
          if(!checkRouteSubdir(f, routeSubdir)) break;
        }
      }
    }
  }
  
  public static void readFolders(String... dirNames) throws IOException {
    for(String dirName : dirNames) {
      checkDir("", Paths.get(railworksDir, dirName));
    }
  }
  
  /**
   * Checks the Scenarios folder of r; a missing folder counts as success.
   */
  @SuppressWarnings("unused")
  private static boolean checkNetworks(File r) throws IOException {
    System.out.println(r.getName());
    File networksDir = new File(r, "Scenarios");
    if(!networksDir.exists())
      return true;
    else
      return checkDir("    ", networksDir.toPath());
  }

  private static boolean checkDir(String lead, Path d) throws IOException {
    // The root of a zip file system has no file name, so the file system itself is printed
    // instead.
    if(d.getFileName() == null) {
      System.out.println(lead + d.getFileSystem());
    } else {
      System.out.println(lead + d.getFileName());
    }
    try(DirectoryStream<Path> files = Files.newDirectoryStream(d)) {
      for(Path f : files) {
        if(Files.isRegularFile(f)) {
          // This suffix test is case-sensitive, unlike FILE_PATTERN.
          if(f.getFileName().toString().endsWith(".ap")) {
            // .ap archives are zip files, walk them as a file system
            Map<String,Object> env = new HashMap<>();
            // Entry names inside the archive are decoded as ISO8859-1.
            env.put("encoding", "ISO8859-1");
            try (FileSystem fs = zipFsProvider.newFileSystem(f, env)) {
              // Archive contents are listed at the same indent as the folder that holds the
              // archive.
              if(!checkDir(lead, fs.getPath("/"))) return false; 
            } catch (IOException e) {
              // An archive that fails to open is printed as an error, and the walk continues with
              // the next file.
              e.printStackTrace();
            }
          } else {
            if(!checkBin(lead + "    ", f)) return false;
          }
        } else {
          if(!checkDir(lead + "    ", f)) return false;
        }
      }
    }
    return true;
  }

  private static boolean checkRouteSubdir(Path r, String routeSubdir) throws IOException {
    System.out.println(r.getFileName());
    Path dir = r.resolve(routeSubdir);
    if(!Files.exists(dir)) return true;
    try(DirectoryStream<Path> files = Files.newDirectoryStream(dir)) {
      for(Path f : files) {
        if(Files.isRegularFile(f)) {
          if(!checkBin("    ", f)) return false;
        }
      }
    }
    return true;
  }

  /**
   * Matched against the whole file name without regard to case, so "Track.BIN" qualifies.
   */
  private static Pattern FILE_PATTERN = Pattern.compile("^.*\\.(bin|xml|xsec|geopcdx|tgpcdx|proxyxml|proxybin|dcsv)$", Pattern.CASE_INSENSITIVE);
  private static boolean checkBin(String lead, Path f) throws IOException {
    String fname = f.getFileName().toString();
    // Empty files are skipped before matching, so they are neither parsed nor counted; every path
    // through this method returns true.
    if(Files.size(f) == 0L) return true;
    if(FILE_PATTERN.matcher(fname).matches()) {
      readFile(f);
    } else {
      // Takes the text after the last dot, lowercased; a name with no dot is counted whole, so
      // "README" counts as "readme".
      String ext = fname.substring(fname.lastIndexOf('.')+1).toLowerCase();
      addExt(ext);
    }
    return true;
  }

  private static boolean readFile(Path f) throws IOException {
    // Stores the current path in Context while the file is read; the normal end of the method
    // clears it again.
    Context.put("File", f);
    ReadSerz r = new ReadSerz();
    try {
      if(r.buildNodes(f)) {
        BuildObjects bo = new BuildObjects();
        try {
          bo.buildTree(r.getRootNode());
          if(bo.isCandle()) {
            System.out.println("File: " + f.toAbsolutePath());
            System.out.println("Item contains field " + bo.getOrigName() + ", replaced with \"defaultValue\"");
          }
          // A successful build returns the negation of bo.isFailed().
          return !bo.isFailed();
        } catch (Throwable e) {
          // Any error while building is printed with the file path, and the method still returns
          // true.
          new RuntimeException("Reading " + f.toAbsolutePath(), e).printStackTrace();
        }
      }
    } catch (IndexOutOfBoundsException|IllegalArgumentException e) {
      // These two parse errors from the node stage are printed with the path rather than stopping
      // the walk.
      new RuntimeException("Reading " + f, e).printStackTrace();
    }
    Context.put("File", null);
    return true;
  }
  
  /**
   * Creates a counter the first time an extension is seen, then increments it.
   */
  private static void addExt(String ext) {
    AtomicInteger count = allExt.get(ext);
    if(count == null) {
      count = new AtomicInteger();
      allExt.put(ext, count);
    }
    count.incrementAndGet();
  }
  
  private static FileSystemProvider getZipFSProvider() {
    for(FileSystemProvider provider : FileSystemProvider.installedProviders()) {
      if("jar".equals(provider.getScheme())) {
        return provider;
      }
    }
    // Returns null when no installed provider has the "jar" scheme.
    return null;
  }
}
