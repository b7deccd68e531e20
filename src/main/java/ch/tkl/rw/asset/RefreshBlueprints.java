package ch.tkl.rw.asset;

import ch.tkl.rw.asset.model.Blueprint;
import ch.tkl.rw.asset.model.Product;
import ch.tkl.rw.asset.model.Provider;
import ch.tkl.utils.Utils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.charset.Charset;
import java.nio.file.DirectoryStream;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import javax.jdo.JDODataStoreException;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.slf4j.Logger;

/**
 * Refreshes the stored blueprints from the asset folders.
 * 
 * <p>
 * The scan runs in a background thread while a progress dialog is shown. The
 * progress dialog is updated by a {@link Timer} running on the UI thread.
 */
public class RefreshBlueprints {
	private static final Logger logger = Utils.makeLogger();
	private static final Charset CHARSET_ISO8859 = Charset.forName("ISO-8859-1");

	/**
	 * Resolved with Paths.get, so a file system provider for the "rw" scheme must be installed
	 * before a scan, or Paths.get throws.
	 */
	private static URI RW_URI = URI.create("rw:///");
	/** Header of binary blueprint files */
	// "SERZ" 0x1000 0001 UNKNOWN SIZE TYPE TEXT:"cBlueprintLoader"
	private static final byte[] STD_HEADER = decodeHex("53 45 52 5A 00 00 01 00 FF 50 FF FF 10 00 00 00 63 42 6c 75 65 70 72 69 6e 74 4c 6f 61 64 65 72 ");
	/** Header of xml blueprint files */
	// "<?xml version="1.0" encoding="ut"
	private static final byte[] XML_HEADER = "<?xml version=\"1.0\" encoding=\"ut".getBytes(CHARSET_ISO8859);

	/**
	 * Expects each byte as two hex digits followed by one separator character, so the input length
	 * must be a multiple of three; "53 45 " (6 chars) gives 2 bytes.
	 */
	private static byte[] decodeHex(String s) {
		byte[] result = new byte[s.length() / 3];
		for (int i = 0, j = 0; i < s.length(); i++) {
			int f = Character.digit(s.charAt(i++), 16) << 4;
			f |= Character.digit(s.charAt(i++), 16);
			result[j++] = (byte) (f & 0xFF);
		}

		return result;
	}

	private DataManager dm;

	/**
	 * Must stay 32 bytes: Arrays.equals only matches arrays of equal length, and both headers are
	 * 32 bytes long.
	 */
	private byte[] buf = new byte[32];
	/**
	 * 16 bytes, the length of "cBlueprintLoader" compared against below.
	 */
	private byte[] buf2 = new byte[16];

	private int totalBlueprints;
	private int newBlueprints;

	private JFrame frame;

	public RefreshBlueprints(DataManager dm, JFrame frame) {
		this.dm = dm;
		this.frame = frame;
	}

	public void refresh(final AssetTableModel tm) {
		final RefreshDialog rd = new RefreshDialog(frame);

		Timer t = new Timer(100, new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				updateDialog(rd);
			}
		});
		t.start();

		// The three passes run in this order on one background thread; each updates the status
		// text as it goes.
		final Thread th = new Thread() {
			@Override
			public void run() {
				findProviders();
				findProducts();
				findFiles();
				// Swing components are touched only on the event thread; the timer is stopped
				// before hiding so no update follows the hide.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						t.stop();
						rd.hide();
					}
				});

				// Queried on the scan thread, then handed to the event thread to fill the table.
				final List<Blueprint> blueprints = dm.findBlueprints();

				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						tm.clear();
						tm.addAll(blueprints);
					}

				});
			}
		};
		th.start();
	}

	/**
	 * Synchronized with updateState so the event thread reads item and both counts as one
	 * consistent set.
	 */
	protected synchronized void updateDialog(RefreshDialog d) {
		d.update(currentItem, totalBP, newBP);
	}

	private synchronized void updateState(Object item, int total, int added) {
		currentItem = item;
		totalBP = total;
		newBP = added;
	}

	private static final PathMatcher BIN_FILTER = FileSystems.getDefault().getPathMatcher("glob:*.bin");
	private static final DirectoryStream.Filter<Path> PDIRECTORY_FILTER = new DirectoryStream.Filter<Path>() {
		public boolean accept(Path entry) throws IOException {
			return Files.isDirectory(entry);
		}
	};
	/**
	 * Directories pass so the scan can descend; files must match "*.bin" by file name alone.
	 */
	private static final DirectoryStream.Filter<Path> PBLUEPRINT_FILTER = new DirectoryStream.Filter<Path>() {
		public boolean accept(Path entry) {
			if (Files.isDirectory(entry)) {
				return true;
			}
			return BIN_FILTER.matches(entry.getFileName());
		}
	};

	private Object currentItem;

	private int totalBP;

	private int newBP;

	/**
	 * Search the current provider names.
	 */
	private void findProviders() {
		Path assetRoot = Paths.get(RW_URI).resolve("Assets");
		updateState("providers", 0, 0);
		// If the Assets folder cannot be listed, the pass ends with nothing added.
		try (DirectoryStream<Path> providerDirs = Files.newDirectoryStream(assetRoot, PDIRECTORY_FILTER)) {
			for (Path pd : providerDirs) {
				dm.findOrAddProvider(String.valueOf(pd.getFileName()));
			}

		} catch (IOException ex) {
			logger.warn("Could not read " + assetRoot, ex);
		}
	}

	/**
	 * Load the products for all providers.
	 */
	private void findProducts() {
		Path assetRoot = Paths.get(RW_URI).resolve("Assets");
		try (DirectoryStream<Path> providerDirs = Files.newDirectoryStream(assetRoot, PDIRECTORY_FILTER)) {
			for (Path pd : providerDirs) {
				Provider prov = dm.findOrAddProvider(String.valueOf(pd.getFileName()));
				try {
					findProducts(prov.getName(), pd);
				} catch (IOException ex) {
					logger.warn("Could not read " + pd, ex);
				}
			}

		} catch (IOException ex) {
		}
	}

	private void findProducts(String provName, Path providerDir) throws IOException {
		try (DirectoryStream<Path> products = Files.newDirectoryStream(providerDir, PDIRECTORY_FILTER)) {
			updateState("products for " + provName, 0, 0);
			for (Path productDir : products) {
				Provider prov = dm.findOrAddProvider(provName);
				dm.findOrAddProduct(prov, String.valueOf(productDir.getFileName()));
			}
		}
	}

	/** Update the data store from scanning the local filesystem. */
	private void findFiles() {
		long start = System.currentTimeMillis();
		Path assetRoot = Paths.get(RW_URI).resolve("Assets");
		try (DirectoryStream<Path> providerDirs = Files.newDirectoryStream(assetRoot, PDIRECTORY_FILTER)) {
			for (Path pd : providerDirs) {
				Provider prov = dm.findOrAddProvider(String.valueOf(pd.getFileName()));
				try {
					findBlueprints(prov, pd);
				} catch (IOException ex) {
					logger.warn("Could not read " + pd, ex);
				}
			}

		} catch (IOException ex) {
		}

		long end = System.currentTimeMillis();
		// Milliseconds shown as seconds, e.g. 2345 ms prints "2.345s".
		System.out.println(String.format("Scanning time: %.3fs", (end - start) / 1000.0));
		System.out.println(String.format("Found %d blueprints, %d new blueprints", totalBlueprints, newBlueprints));
	}

	private void findBlueprints(Provider prov, Path providerDir) throws IOException {
		try (DirectoryStream<Path> products = Files.newDirectoryStream(providerDir, PDIRECTORY_FILTER)) {
			for (Path productDir : products) {
				Product product = dm.findOrAddProduct(prov, String.valueOf(productDir.getFileName()));
				findBlueprints(providerDir, productDir, prov, product);
			}
		}

	}

	private void findBlueprints(Path providerDir, Path productDir, Provider prov, Product prod) throws IOException {
		// Paths already stored for this product; files found here skip the header check.
		Set<String> bpPaths = dm.findBlueprintPaths(prod);
		dm.findBlueprints(prod);

		// Keys are relative paths built with backslashes, e.g. "a\b\x.bin", and must match the
		// form of the stored paths.
		scanBlueprints(prov, prod, productDir, "", bpPaths);

	}

	/**
	 * Scan the full folder structure
	 * 
	 * @param provider
	 * @param product
	 * @param productDir
	 * @param startPath
	 * @param bpPaths
	 * @throws IOException
	 */
	private void scanBlueprints(Provider provider, Product product, Path productDir, String startPath, Set<String> bpPaths)
			throws IOException {
		try (DirectoryStream<Path> entries = Files.newDirectoryStream(productDir, PBLUEPRINT_FILTER)) {
			for (Path f : entries) {
				if (Files.isDirectory(f)) {
					// Dir: Recursive search
					String fname = String.valueOf(f.getFileName());
					// A trailing "/" is dropped so "Foo/" becomes "Foo\" in the key.
					if (fname.endsWith("/")) {
						fname = fname.substring(0, fname.length() - 1);
					}
					scanBlueprints(provider, product, f, startPath + fname + "\\", bpPaths);
				} else {
					// First check filename.
					if (bpPaths.contains(startPath + f.getFileName())) {
						// A known file is counted in the total but not reopened or counted as new.
						totalBlueprints++;
					} else {
						// Verify that this is a blueprint file.
						// The name check might have failed because of different
						// case.
						if (Files.size(f) < 32) {
							// Under 32 bytes neither header fits; the file is logged and not
							// counted.
							logger.warn("File to short: " + f.toAbsolutePath());
						} else {
							/*
							 * Read the beginning of the file to determine what kind of file we have at hand
							 */
							Blueprint b = null;
							try (InputStream fis = Files.newInputStream(f)) {
								// A single read may return fewer bytes than the file holds; such a
								// file is skipped without a log entry.
								int n = fis.read(buf);
								if (n < 32) {
									// This should be already handled above, but let's
									// be carefull.
									continue;
								} else if (Arrays.equals(STD_HEADER, buf)) {
									b = new Blueprint(dm, provider, product, startPath, f);
								} else if (Arrays.equals(XML_HEADER, buf)) {
									// xml file, check for class name
									skip(fis, 9); // rest of the xml header
									// After 32 header bytes and 9 skipped, bytes 41 to 56 must
									// spell the class name.
									n = fis.read(buf2);
									if (n < 16) {
										logger.warn("File contains invalid blueprint header: " + f.toAbsolutePath());
										continue;
									} else {
										String szClass = new String(buf2, CHARSET_ISO8859);
										// An XML file with another class leaves b null: not
										// counted and not logged.
										if ("cBlueprintLoader".equals(szClass)) {
											b = new Blueprint(dm, provider, product, startPath, f);
										}
									}
								} else {
									logger.warn("Not a blueprint: " + f.toAbsolutePath());
								}
							} catch (IOException | IllegalArgumentException ex) {
								logger.warn("Could not read " + f.toAbsolutePath(), ex);
							}
							// Counts rise before storing, so a blueprint whose store fails still
							// counts as new.
							if (b != null) {
								totalBlueprints++;
								newBlueprints++;
								try {
									dm.updateBlueprint(b);
								} catch (JDODataStoreException ex) {
									logger.warn("Cannot store blueprint " + f, ex);
								}
							}
						}
					}
				}
				// Also reached after a subdirectory returns, so progress shows the directory just
				// finished.
				updateState(f, totalBlueprints, newBlueprints);
				// Stop scanning after too many new blueprints.
				if (newBlueprints > 1000000) {
					// Once past the limit, every level returns after its current entry, including
					// levels for later products.
					return;
				}
			}
		}
	}

	/**
	 * Reads past count bytes, repeated until the count or the stream is used up. Read, not
	 * InputStream.skip: on JDK 17 skip positions the channel, which an entry of a .ap pack refuses.
	 */
	public static void skip(InputStream is, long count) throws IOException {
		while (count > 0) {
			int n = is.readNBytes((int) count).length;
			if (n == 0) {
				return;
			}
			count -= n;
		}
	}
}
