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
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class AssetDatabase {

	final static Logger logger = LoggerFactory.getLogger(AssetDatabase.class);

	private static FileSystem rwFileSystem;

	private File dbDir;

	private JFrame frame;
	private GenericActionMap am;
	private JLabel statusLabel;
	private AssetTableModel tm;
	private BasicDataSource bds;
	private DataManager dm;
	
	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		
		// Settings are loaded first because checkRwRoot reads the RW directory from them.
		Settings.loadSettings("RWInfo");
		
		checkRwRoot();
		
		final AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(RWBlueprintsConfig.class);
		context.registerShutdownHook();
		
		final AssetDatabase window = context.getBean(AssetDatabase.class);
		// The window is built on the event thread, and init then moves the database work off it.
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

	/**
	 * Must run on the event thread. It builds the frame, then starts a worker for the slow
	 * database steps, and every GUI change from that worker is posted back with invokeLater.
	 */
	public void init() {
		initialize();

		// we need to initialize the db in a different thread and update the gui
		// with the stuff found
		Thread t = new Thread() {
			@Override
			public void run()
			{
				initDB();
				
				// The menu actions stay disabled until initDB has run, so a refresh cannot start
				// before the column widths are adjusted.
				enableRefreshBlueprints();

				// read and categorize the list of stuff in the db
				updateStatusLabel("Reading Database");
				List<Blueprint> bp = dm.findCategorizedBlueprints();
				
				// add the list to the table
				updateBlueprints(bp);
			}
		};
		t.start();
	}
	
	/**
	 * Set the status label message on the EventQueue/Swing thread
	 * @param s the message
	 */
	private void updateStatusLabel(final String s) {
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run()
			{
				statusLabel.setText(s);
			}
		});
	}
	
	/**
	 * Enable blueprint related menu entries on the EventQueue/Swing thread
	 */
	private void enableRefreshBlueprints() {
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run()
			{
				am.get("showTerrainTextures").setEnabled(true);
				am.get("refreshBlueprints").setEnabled(true);
			}
		});
	}
	
	/**
	 * Update blueprints entries on the EventQueue/Swing thread
	 */
	private void updateBlueprints(final List<Blueprint> bp) {
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run()
			{
				// Clearing first keeps a repeated load from duplicating rows.
				tm.clear();
				tm.addAll(bp);
				// This posts another event, so "Ready" appears only after this one has filled the
				// table.
				updateStatusLabel("Ready");
			}
		});
	}
	
	/**
	 * Register a "file system" for the rw directory taken from the settings,
	 * closing any previously registered one
	 */
	private static void checkRwRoot() {
		String rwDir = Settings.get(BaseSettings.RW_DIR);

		// The old file system is closed before a new one is created, so re-reading the setting
		// never leaves two registered.
		if (rwFileSystem != null) {
			try {
				rwFileSystem.close();
			} catch (IOException ignore) {
			}
			rwFileSystem = null;
		}

		// Without a configured directory no file system is registered and rwFileSystem stays null.
		// The same holds if creating it fails.
		if (rwDir == null)
			return;

		Map<String, Object> env = new HashMap<String, Object>();
		env.put("RW_DIR", rwDir);

		try {
			// The provider is chosen by the "rw" scheme, and RW_DIR in env passes it the root
			// directory.
			rwFileSystem = FileSystems.newFileSystem(new URI("rw:///"), env);
		} catch (IOException | URISyntaxException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Create the application.
	 */
	public AssetDatabase(File dbDir, BasicDataSource ds, DataManager dm) {
		this.dbDir = dbDir;
		this.bds = ds;
		this.dm = dm;
		am = new GenericActionMap(this);
		// These stay disabled until initDB finishes (see init). The keys match the names of the
		// @Action methods.
		am.get("showTerrainTextures").setEnabled(false);
		am.get("refreshBlueprints").setEnabled(false);
	}

	/**
	 * Initialize the contents of the frame.
	 */
	public void initialize() {

		frame = new JFrame();
		frame.setBounds(100, 100, 850, 700);
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		
		frame.setTitle(Resources.L("AssetDatabase.title", Resources.getVersion()));
		frame.setName("AssetDatabase");
		frame.setIconImage(new ImageIcon(this.getClass().getResource("/RWInfo.png")).getImage());

		createMenu();

		// status bar at the bottom of the window
		statusLabel = new JLabel("Initializing database");
		statusLabel.setBorder(new BevelBorder(BevelBorder.LOWERED, null, null, null, null));
		statusLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		frame.getContentPane().add(statusLabel, BorderLayout.SOUTH);

		// create the table to display the values
		final JTable tAssets = new JTable();
		tm = new AssetTableModel();
		tAssets.setModel(tm);

		// needed to filter out the results
		new TableFilterHeader(tAssets, AutoChoices.ENABLED);
		
		// A plain JTable has no row sorter, so this relies on the one the TableFilterHeader
		// installs. The label then shows the visible row count, e.g. "42" after filtering.
		tAssets.getRowSorter().addRowSorterListener(new RowSorterListener() {
			@Override
			public void sorterChanged(RowSorterEvent e)
			{
				statusLabel.setText(String.format("%d", tAssets.getRowSorter().getViewRowCount()));
			}
		});

		// change the row height to a more readable size
		SwingUtils.changeDefaultRowHeights(tAssets);
		
		// Bounds are set before the frame is shown, and setVisible stays last.
		SwingUtils.initBounds(frame);
        // add the table to the frame
		frame.getContentPane().add(new JScrollPane(tAssets), BorderLayout.CENTER);
		
		frame.setVisible(true);
	}

	private void createMenu()
	{
		JMenuBar menuBar = new JMenuBar();
		frame.getContentPane().add(menuBar, BorderLayout.NORTH);

		JMenu m = SwingUtils.createMenu("File");
		menuBar.add(m);
		m.add(new JMenuItem(am.get("exit")));
		
		JMenu m1 = SwingUtils.createMenu("Tools");
		menuBar.add(m1);
		
		m1.add(new JMenuItem(am.get("refreshBlueprints")));
		m1.add(new JMenuItem(am.get("showTerrainTextures")));
	}
	
	/**
	 * Register a shutdown hook for the db and make sure some of the columns
	 * have the correct width
	 */
	public void initDB() {
		// make sure that we always cleanly shutdown the DB
		Runtime.getRuntime().addShutdownHook(new Thread() {
			@Override
			public void run()
			{
				System.out.println("Active DB connections: " + bds.getNumActive());
				System.out.println("Idle DB connections: " + bds.getNumIdle());
				// With no pooled connection the SHUTDOWN is skipped instead of opening a
				// connection just for it.
				if(bds.getNumIdle() + bds.getNumActive() == 0)
					return;
				try (Connection c = bds.getConnection();
						Statement s = c.createStatement()) {
					// The HSQLDB SHUTDOWN command closes the database files.
					s.execute("SHUTDOWN");
				} catch (SQLException e) {
				}
			}
		});
		
		// make sure some of the columns have the correct width
		try (Connection c = bds.getConnection();
				Statement s = c.createStatement()) {
			// Runs on every start. If this statement fails, the next one is skipped.
			s.execute("ALTER TABLE PRODUCT ALTER COLUMN NAME VARCHAR(64)");
			s.execute("ALTER TABLE BLUEPRINT ALTER COLUMN PATH VARCHAR(512)");
		} catch (SQLException e) {
			logger.error("Could not enlarge column PRODUCT.NAME", e);
		}
	}
	
	@Action
	public void refreshBlueprints() {
		RefreshBlueprints rb = new RefreshBlueprints(dm, frame);
		rb.refresh(tm);
	}
	
	@Action
	public void exit() {
		// The window is hidden at once, and dispose runs in a later event.
		frame.setVisible(false);
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run()
			{
				frame.dispose();
			}
		});
	}
	
	@Action
	public void showTerrainTextures() {
		
		TerrainTextureViewer ttv = new TerrainTextureViewer();
		ttv.initialize();
		// The query runs on the event thread, so the UI waits for it.
		ttv.showDialog(dm.findTerrainTextures());
		
	}
}
