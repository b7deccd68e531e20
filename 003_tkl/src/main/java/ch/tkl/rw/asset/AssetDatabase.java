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
 * Main window of the asset browser; the blueprint table fills only after the database has been
 * opened on a background thread.
 */
public class AssetDatabase {
    final static Logger logger = LoggerFactory.getLogger(AssetDatabase.class);
    
    private static FileSystem rwFsProvider;
    
    private JFrame frame;
    private File dbDir;
    private DataSource ds;
    private JDOPersistenceManagerFactory pmf;
    private GenericActionMap am = new GenericActionMap(this);
    private DataManager dm;
    private JLabel statusLabel;
    private AssetTableModel tm;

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

    /**
     * Show the frame and load the database in a background thread.
     */
    public void init() {
        // The frame is built on the event thread before the worker starts, so tm and statusLabel
        // exist when the worker's queued updates run.
        initialize();
        Thread thread = new Thread() {
            @Override
            public void run() {
                initDB();
                // Enabled only after initDB has set dm, because both actions dereference it.
                enableRefreshBlueprints();
                updateStatusLabel("Reading Database");
                // The query runs on this worker thread; only the table update is handed back to
                // the event thread.
                List<Blueprint> bp = dm.findCategorizedBlueprints();
                updateBlueprints(bp);
            }
        };
        thread.start();
    }

    /**
     * May be called from any thread; the text is set later on the event thread.
     */
    private void updateStatusLabel(final String text) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                statusLabel.setText(text);
            }
        });
    }

    private void enableRefreshBlueprints() {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                am.get("showTerrainTextures").setEnabled(true);
                am.get("refreshBlueprints").setEnabled(true);
            }
        });
    }

    /**
     * The list is swapped in on the event thread because the table model fires table events.
     */
    private void updateBlueprints(final List<Blueprint> bp) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                tm.clear();
                tm.addAll(bp);
                updateStatusLabel("Ready");
            }
        });
    }

    private static void checkRwRoot() {
        String rwDir = Settings.get(BaseSettings.RW_DIR);
        if(rwFsProvider != null) {
            try {
                rwFsProvider.close();
            } catch (IOException ex) { ; } 
            rwFsProvider = null;
        }
        if(rwDir == null) return;
        Map<String, Object> env = new HashMap<String, Object>();
        env.put("RW_DIR", rwDir);
        try {
            rwFsProvider = FileSystems.newFileSystem(new URI("rw:///"), env);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both actions use dm, which stays null until initDB finishes, so they start disabled.
     */
    public AssetDatabase() {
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
        frame.setIconImage(new ImageIcon(getClass().getResource("/RWInfo.png")).getImage());

        createMenu();
        
        statusLabel = new JLabel("Initializing database");
        statusLabel.setBorder(new BevelBorder(BevelBorder.LOWERED, null, null, null, null));
        statusLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        frame.getContentPane().add(statusLabel, BorderLayout.SOUTH);

        final JTable tAssets = new JTable();
        tm = new AssetTableModel();
        tAssets.setModel(tm);
        new TableFilterHeader(tAssets, AutoChoices.ENABLED);
        // A plain JTable has no row sorter; this listener relies on the filter header created just
        // above.
        tAssets.getRowSorter().addRowSorterListener(new RowSorterListener() {
            @Override
            public void sorterChanged(RowSorterEvent e) {
                // Shows the number of rows left visible after filtering or sorting.
                statusLabel.setText(String.format("%d", tAssets.getRowSorter().getViewRowCount()));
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

        JMenu fileMenu = SwingUtils.createMenu("File");
        menuBar.add(fileMenu);

        // The action keys match the @Action method names in this class.
        fileMenu.add(new JMenuItem(am.get("exit")));

        JMenu toolsMenu = SwingUtils.createMenu("Tools");
        menuBar.add(toolsMenu);
        JMenuItem refreshItem = new JMenuItem(am.get("refreshBlueprints"));
        toolsMenu.add(refreshItem);
        toolsMenu.add(new JMenuItem(am.get("showTerrainTextures")));
    }

    /**
     * Open the database, widen some columns and create the data manager.
     */
    public void initDB() {
        // APPDATA must be set; Paths.get throws on a null first element.
        String appData = System.getenv("APPDATA");
        java.nio.file.Path dbPath = Paths.get(appData, "RWInfo", "db");
        dbDir = dbPath.toFile();
        checkDB(dbDir);
        
        final BasicDataSource bds = new BasicDataSource();
        bds.setDriverClassName("org.hsqldb.jdbc.JDBCDriver");
        // File database at <dbDir>/rwa, which is stored as rwa.properties and rwa.script, the
        // names checkDB and copyDBFile use.
        bds.setUrl("jdbc:hsqldb:" + dbDir.getPath() + "/rwa");
        bds.setUsername("SA");
        bds.setPassword("SA");
        ds = bds;
        
        Runtime.getRuntime().addShutdownHook(new Thread() {
            @Override
            public void run() {
                System.out.println("Active DB connections: " + bds.getNumActive());
                System.out.println("Idle DB connections: " + bds.getNumIdle());
                // With no pooled connections the database is not open, so it is not opened here
                // just to shut it down.
                if(bds.getNumIdle() + bds.getNumActive() == 0) return;
                try(Connection connection = ds.getConnection();
                    Statement statement = connection.createStatement()) {
                    // SHUTDOWN makes HSQLDB write and close its files before the JVM exits. Errors
                    // are ignored.
                    statement.execute("SHUTDOWN");
                } catch (SQLException e) {
                }
            }
        });
        
        try(Connection connection = ds.getConnection();
            Statement statement = connection.createStatement()) {
            // Runs on every start, so copied default databases get these column widths too. A
            // failure is only logged and startup goes on.
            statement.execute("ALTER TABLE PRODUCT ALTER COLUMN NAME VARCHAR(64)");
            statement.execute("ALTER TABLE BLUEPRINT ALTER COLUMN PATH VARCHAR(512)");
        } catch (SQLException e ) {
            logger.error("Could not enlarge column PRODUCT.NAME", e);
        }
            
        pmf = new JDOPersistenceManagerFactory();
        pmf.setConnectionFactory(ds);
        // Allows reads outside a transaction.
        pmf.setNontransactionalRead(true);
        // Objects are detached on commit, so the blueprints stay usable in the table after their
        // persistence manager is gone.
        pmf.setDetachAllOnCommit(true);
        dm = new DataManager(pmf);
    }

    /**
     * Does the directory contain a db, if not copy it.
     * @param dbDir the file pointing to the db directory
     */
    private void checkDB(File dbDir) {
        Path dbPath = dbDir.toPath();
        // An existing database is never replaced; the defaults are copied only when rwa.properties
        // is absent.
        if(Files.exists(dbPath.resolve("rwa.properties"))) {
            return;
        }
        
        copyDBFiles(dbPath, "rwa");
        
    }

    /**
     * Copy the db files.
     * @param dir the target directory
     * @param baseName the base name of the db
     */
    private void copyDBFiles(Path dir, String baseName) {
        try {
            Files.createDirectories(dir);
            copyDBFile(dir, baseName, ".properties");
            copyDBFile(dir, baseName, ".script");
        } catch (IOException e) {
        }
    }

    /**
     * Copy an individual db file.
     * @param dir the target dir
     * @param baseName the base name of the db
     * @param extension the extension of the file
     * @throws IOException if something happens...
     */
    private void copyDBFile(Path dir, String baseName, String extension) throws IOException {
        ClassLoader loader = getClass().getClassLoader();
        // For baseName "rwa" and ".script" this reads resource rwa-default.script and writes
        // dir/rwa.script.
        try(InputStream input = loader.getResourceAsStream(baseName+"-default"+extension)) {
            Files.copy(input, dir.resolve(baseName+extension));
        }
    }
    
    /**
     * Enabled only after initDB, so dm is set here.
     */
    @Action
    public void refreshBlueprints() {
        RefreshBlueprints rb = new RefreshBlueprints(dm, frame);
        rb.refresh(tm);
    }
    
    /**
     * The frame is hidden at once; disposal is queued on the event thread.
     */
    @Action
    public void exit() {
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
