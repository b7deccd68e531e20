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

public class RefreshBlueprints {
	private final static Logger logger = Utils.makeLogger();
	private static final Charset CHARSET_ISO8859 = Charset
			.forName("ISO-8859-1"); //$NON-NLS-1$
	private static URI RW_URI = URI.create("rw:///");

	/**
	 * Expected first 32 bytes of a binary blueprint. Its length must equal buf's 32 for
	 * Arrays.equals to match.
	 */
	private static final byte[] STD_HEADER = decodeHex("53 45 52 5A 00 00 01 00 FF 50 FF FF 10 00 00 00 63 42 6c 75 65 70 72 69 6e 74 4c 6f 61 64 65 72 "); //$NON-NLS-1$
	/**
	 * Exactly 32 bytes, the same length as buf.
	 */
	private static final byte[] XML_HEADER = "<?xml version=\"1.0\" encoding=\"ut" //$NON-NLS-1$
			.getBytes(CHARSET_ISO8859);

	private DataManager dm;

	/**
	 * Decodes hex byte pairs, each followed by one separator character.
	 */
	private static byte[] decodeHex(String s) {
		// Each byte takes 3 chars: two hex digits, then the separator that the loop's own i++
		// skips. The input must end with a separator. Example: "AB CD " gives 6/3 = 2 bytes.
		byte[] result = new byte[s.length() / 3];
		for (int i = 0, j = 0; i < s.length(); i++) {
			int f = Character.digit(s.charAt(i++), 16) << 4;
			f |= Character.digit(s.charAt(i++), 16);
			result[j++] = (byte) (f & 0xff);
		}
		return result;
	}

	private byte[] buf = new byte[32];
	private byte[] buf2 = new byte[16];
	private int totalBlueprints;
	private int newBlueprints;
	private JFrame frame;

	private static final PathMatcher BIN_FILTER = FileSystems.getDefault()
			.getPathMatcher("glob:*.bin");
	private static final DirectoryStream.Filter<Path> PDIRECTORY_FILTER = new DirectoryStream.Filter<Path>() {

		@Override
		public boolean accept(Path entry) throws IOException {
			return Files.isDirectory(entry);
		}
	};
	private static final DirectoryStream.Filter<Path> PBLUEPRINT_FILTER = new DirectoryStream.Filter<Path>() {

		@Override
		public boolean accept(Path entry) {
			if (Files.isDirectory(entry))
				return true;

			return BIN_FILTER.matches(entry.getFileName());
		}
	};

	private Path curPath;
	private int totalBP;
	private int newBP;

	public RefreshBlueprints(DataManager dm, JFrame frame) {
		this.dm = dm;
		this.frame = frame;
	}

	public void refresh(AssetTableModel tm) {
		RefreshDialog dialog = new RefreshDialog(frame);

		// Fires on the event thread every 100 ms, so the dialog labels are touched only there.
		final Timer stateTimer = new Timer(100, new ActionListener() {
			public void actionPerformed(ActionEvent actionEvent) {
				updateDialog(dialog);
			}
		});
		stateTimer.start();

		Thread t = new Thread() {
			public void run() {
				findFiles();
				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {
						stateTimer.stop();
						dialog.hide();
					}
				});

				final List<Blueprint> blueprints = dm.findBlueprints();
				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {
						tm.clear();
						tm.addAll(blueprints);
					}
				});
			}
		};
		t.start();
	}

	/**
	 * Shares its lock with updateState, so the path and both counts are read as one consistent
	 * set.
	 */
	protected synchronized void updateDialog(RefreshDialog dialog) {
		dialog.update(curPath, totalBP, newBP);

	}

	private synchronized void updateState(Path p, int total, int added) {
		curPath = p;
		totalBP = total;
		newBP = added;
	}

	private void findFiles() {
		long start = System.currentTimeMillis();
		// An IOException anywhere in the walk ends the scan quietly, and the counts so far are
		// kept.
		Path assetRoot = Paths.get(RW_URI).resolve("Assets");
		try (DirectoryStream<Path> providerDirs = Files.newDirectoryStream(
				assetRoot, PDIRECTORY_FILTER)) {
			for (Path pd : providerDirs) {
				Provider prov = dm.findProvider(pd.getFileName().toString());
				findProducts(prov, pd);
			}
		} catch (IOException e) {
		}

		long end = System.currentTimeMillis();
		System.out.println(String.format("Scanning time: %.3fs",
				(end - start) / 1000.0));
		System.out.println(String.format(
				"Found %d blueprints, %d new blueprints", totalBlueprints,
				newBlueprints));
	}

	private void findProducts(Provider prov, Path providerDir)
			throws IOException {
		try (DirectoryStream<Path> products = Files.newDirectoryStream(
				providerDir, PDIRECTORY_FILTER)) {
			for (Path productDir : products) {
				Product p = dm.findProduct(prov, productDir.getFileName()
						.toString());
				findBlueprints(providerDir, productDir, prov, p);
			}
		}
	}

	private void findBlueprints(Path providerDir, Path productDir,
			Provider prov, Product prod) throws IOException {
		// Relative paths already stored for this product, using backslash separators, for example
		// "Sub\x.bin".
		Set<String> bpPath = dm.findBlueprintPaths(prod);
		dm.findBlueprints(prod);

		scanBlueprints(prov, prod, productDir, "", bpPath);
	}

	private void scanBlueprints(Provider provider, Product product,
			Path productDir, String startPath, Set<String> bpPaths)
			throws IOException {
		try (DirectoryStream<Path> entries = Files.newDirectoryStream(
				productDir, PBLUEPRINT_FILTER)) {
			for (Path f : entries) {
				if (Files.isDirectory(f)) {
					// Is directory
					String fname = f.getFileName().toString();
					// Drops a trailing '/' on the directory name so the nested prefix becomes
					// "Sub\" rather than "Sub/\".
					if (fname.endsWith("/"))
						fname = fname.substring(0, fname.length() - 1);

					scanBlueprints(provider, product, f, startPath + fname
							+ "\\", bpPaths);
				}
				else if (bpPaths.contains(startPath + f.getFileName())) {
					totalBlueprints++;
				}
				else {
					Blueprint b = null;

					try (InputStream fis = Files.newInputStream(f)) {

						// Files shorter than 32 bytes are skipped. The continue also skips the
						// progress update for this file.
						if (fis.read(buf) < 32) {
							logger.warn("File to short"
									+ f.toAbsolutePath().toString());
							continue;
						}

						if (Arrays.equals(STD_HEADER, buf)) {
							b = new Blueprint(dm, provider, product, startPath,
									f);
						}
						else if (Arrays.equals(XML_HEADER, buf)) {
							// After the 32-byte XML prefix, 9 bytes are skipped. The next 16 bytes
							// must be exactly "cBlueprintLoader".
							fis.skip(9);
							if (fis.read(buf2) < 16) {
								logger.info("File contains invalid blueprint header: "
										+ f.toAbsolutePath());
								continue;
							}
							if ("cBlueprintLoader".equals(new String(buf2,
									CHARSET_ISO8859))) {
								b = new Blueprint(dm, provider, product,
										startPath, f);
							}
						}
						else {
							logger.info("Not a blueprint: "
									+ f.toAbsolutePath());
						}
					} catch (IOException ex) {
						logger.warn("Could not read " + f.toAbsolutePath(), ex);
					}

					if (b != null) {
						totalBlueprints++;
						newBlueprints++;
						try {
							dm.updateBlueprint(b);
						} catch (JDODataStoreException ex) {
							logger.warn("Reading " + f, ex);
							// Logs which file failed, then rethrows, which ends the scan thread.
							throw ex;
						}
					}
				}
				updateState(f, totalBlueprints, newBlueprints);
				// Leaves only this directory's loop. The enclosing levels continue.
				if (newBlueprints > 1000000) {
					break;
				}
			}
		}
	}

}
