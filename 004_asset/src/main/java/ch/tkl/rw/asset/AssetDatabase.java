package ch.tkl.rw.asset;

import ch.tkl.rw.BaseSettings;
import ch.tkl.rw.asset.model.Blueprint;
import ch.tkl.swing.Action;
import ch.tkl.swing.GenericActionMap;
import ch.tkl.swing.SwingUtils;
import ch.tkl.utils.Resources;
import ch.tkl.utils.Settings;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.event.RowSorterEvent;
import javax.swing.event.RowSorterListener;

import net.coderazzi.filters.gui.AutoChoices;
import net.coderazzi.filters.gui.TableFilterHeader;

import org.apache.commons.dbcp.BasicDataSource;
import org.datanucleus.api.jdo.JDOPersistenceManagerFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Main window listing blueprints from an HSQLDB store. The frame is built on the event thread, and
 * the database is opened on a worker thread so the window appears at once.
 */
public class AssetDatabase {
	static final Logger logger = LoggerFactory.getLogger(AssetDatabase.class);
	private static FileSystem rwFsProvider;
	private JFrame frame;
	private File dbDir;
	private DataSource ds;
	private JDOPersistenceManagerFactory pmf;

	public static void main(String[] args) {
		Settings.loadSettings("RWInfo");
		checkRwRoot();
		final AssetDatabase window = new AssetDatabase();
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					window.init();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	public void init() {
		initialize();
		// dm is assigned only once initDB has run on this thread. The query results and status
		// text return to the event thread through invokeLater.
		Thread t = new Thread() {
			public void run() {
				initDB();
				updateStatusLabel("Reading Database");
				List<Blueprint> bp = dm.findCategorizedBlueprints();
				updateBlueprints(bp);
			}
		};
		t.start();
	}

	private void updateStatusLabel(final String s) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				statusLabel.setText(s);
			}
		});
	}

	private void updateBlueprints(final List<Blueprint> bp) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// Replaces the whole table contents. It runs on the event thread because tm backs
				// a JTable.
				tm.clear();
				tm.addAll(bp);
				// This runs on the event thread already, but updateStatusLabel queues a further
				// task, so "Ready" appears after this one finishes.
				updateStatusLabel("Ready");
			}
		});
	}

	/**
	 * Closes any previous rw file system first so the method can be called again with a new
	 * RW_DIR. If RW_DIR is unset, or creation fails, rwFsProvider stays null.
	 */
	private static void checkRwRoot() {
		String rwDir = Settings.get(BaseSettings.RW_DIR);
		if (rwFsProvider != null) {
			try {
				rwFsProvider.close();
			} catch (IOException e) {

			}
			rwFsProvider = null;
		}
		if (rwDir == null)
			return;
		Map<String, Object> env = new HashMap<String, Object>();
		env.put("RW_DIR", rwDir);
		try {
			rwFsProvider = FileSystems.newFileSystem(new URI("rw:///"), env);
		} catch (IOException | URISyntaxException e) {
			e.printStackTrace();
		}
	}

	private GenericActionMap am = new GenericActionMap(this);
	private DataManager dm;

	private JLabel statusLabel;

	private AssetTableModel tm;

	/**
	 * Initialize the contents of the frame.
	 */
	public void initialize() {
		frame = new JFrame();
		frame.setBounds(100, 100, 850, 700);
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.setTitle(Resources.L("AssetDatabase.title", Resources.getVersion()));
		frame.setName("AssetDatabase");
		frame.setIconImage(new ImageIcon(getClass().getResource(
				"/RWInfo.png")).getImage()); //$NON-NLS-1$

		createMenu();

		statusLabel = new JLabel("Initializing database");
		statusLabel.setBorder(new BevelBorder(BevelBorder.LOWERED, null, null,
				null, null));
		statusLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		frame.getContentPane().add(statusLabel, BorderLayout.SOUTH);
		

		JTable tAssets = new JTable();
		tm = new AssetTableModel();
		tAssets.setModel(tm);
		@SuppressWarnings("unused")
		TableFilterHeader fh = new TableFilterHeader(tAssets, AutoChoices.ENABLED);
		// After every filter or sort change the status text is replaced by the visible row count.
		// This needs the table to have a row sorter when this line runs.
		tAssets.getRowSorter().addRowSorterListener(new RowSorterListener() {
			
			@Override
			public void sorterChanged(RowSorterEvent e) {
				AssetDatabase.this.statusLabel.setText(String.format("%d", tAssets.getRowSorter().getViewRowCount()));
			}
		});
		SwingUtils.changeDefaultRowHeights(tAssets);
		SwingUtils.initBounds(frame);
		frame.getContentPane().add(new JScrollPane(tAssets), BorderLayout.CENTER);

		frame.setVisible(true);
	}

	private void createMenu() {
		JMenuBar menuBar = new JMenuBar();
		frame.getContentPane().add(menuBar, BorderLayout.NORTH);

		JMenu m = SwingUtils.createMenu("File"); //$NON-NLS-1$
		menuBar.add(m);

		m.add(new JMenuItem(am.get("exit"))); //$NON-NLS-1$

		JMenu m1 = SwingUtils.createMenu("Tools"); //$NON-NLS-1$
		menuBar.add(m1);

		JMenuItem mi;

		mi = new JMenuItem(am.get("refreshBlueprints")); //$NON-NLS-1$
		m1.add(mi);

		mi = new JMenuItem(am.get("showTerrainTextures")); //$NON-NLS-1$
		m1.add(mi);
	}

	public void initDB() {
		String featureName = "RWInfo";
		// Example: the database lives in %APPDATA%\RWInfo\db, so the URL is
		// jdbc:hsqldb:%APPDATA%\RWInfo\db/rwa.
		String appData = System.getenv("APPDATA"); //$NON-NLS-1$
		final Path p = Paths.get(appData, featureName, "db"); //$NON-NLS-1$
		this.dbDir = p.toFile();
		// Seed files are copied only when rwa.properties is missing.
		checkDB(this.dbDir);
		BasicDataSource ds = new BasicDataSource();
		ds.setDriverClassName("org.hsqldb.jdbc.JDBCDriver"); //$NON-NLS-1$
		ds.setUrl("jdbc:hsqldb:" + this.dbDir.getPath() + "/rwa"); //$NON-NLS-1$ //$NON-NLS-2$
		ds.setUsername("SA"); //$NON-NLS-1$
		ds.setPassword("SA"); //$NON-NLS-1$
		this.ds = ds;

		// On JVM exit this issues SHUTDOWN so HSQLDB writes out its files. Failures are ignored.
		Runtime.getRuntime().addShutdownHook(new Thread() {
			public void run() {
				try (Connection c = ds.getConnection();
						Statement s = c.createStatement()) {
					s.execute("SHUTDOWN"); //$NON-NLS-1$
				} catch (SQLException e) {
				}
			}
		});

		pmf = new JDOPersistenceManagerFactory();
		pmf.setConnectionFactory(ds);
		// Queries can run outside a transaction, and objects stay usable after commit because they
		// are detached.
		pmf.setNontransactionalRead(true);
		pmf.setDetachAllOnCommit(true);
		dm = new DataManager(pmf);
	}

	private void checkDB(File dbDir) {
		Path dbPath = dbDir.toPath();
		if (Files.exists(dbPath.resolve("rwa.properties"))) {
			return;
		}
		copyDBFiles(dbPath, "rwa");
	}

	/**
	 * .properties is copied first. It is also the file checkDB tests, so once it exists no further
	 * copy is attempted. IO errors end the copy silently.
	 */
	private void copyDBFiles(Path p, String baseName) {
		try {
			Files.createDirectories(p);
			copyDBFile(p, baseName, ".properties");
			copyDBFile(p, baseName, ".script");
		} catch (IOException e) {
			return;
		}
	}

	private void copyDBFile(Path p, String baseName, String extension)
			throws IOException {
		ClassLoader cl = this.getClass().getClassLoader();
		try (InputStream is = cl
				.getResourceAsStream(baseName + "-default" + extension)) {
			// Copies resource rwa-default.script to rwa.script, for example. The target must not
			// exist, or Files.copy throws.
			Files.copy(is, p.resolve(baseName + extension));
		}
	}

	@Action
	public void refreshBlueprints() {
		RefreshBlueprints rb = new RefreshBlueprints(dm, frame);
		rb.refresh(tm);
	}

	@Action
	public void exit() {
		// Hides the frame now and disposes it in a later event-thread task.
		frame.setVisible(false);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				frame.dispose();
			}
		});
	}

	@Action
	public void showTerrainTextures() {
		TerrainTextureViewer ttv = new TerrainTextureViewer();
		ttv.initialize();
		ttv.showDialog(dm.findTerrainTextures());
	}

}
