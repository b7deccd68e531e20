/*
 * Starts a Swing viewer for route data: main prepares a settings directory under APPDATA,
 * WARN-level logging and an "rw" file system, then builds the window on the event thread. Choosing
 * a route in the left list clears the scenario list and hands the route to a Spring-provided
 * SRouteReader, whose callback inserts scenarios in sorted order. The reader also receives this
 * instance, whose public methods (setRouteData, setRouteDimension, showStatus, setEnabled) push
 * results into the canvas, marker dialog and status bar. Menu items look up actions by strings
 * matching the annotated methods below. route, routeData and the two list models are the state
 * these paths share.
 */
package ch.tkl.rw.display;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.PatternLayout;
import ch.qos.logback.classic.encoder.PatternLayoutEncoder;
import ch.qos.logback.classic.filter.ThresholdFilter;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.rolling.FixedWindowRollingPolicy;
import ch.qos.logback.core.rolling.RollingFileAppender;
import ch.qos.logback.core.rolling.TriggeringPolicy;
import ch.qos.logback.core.rolling.TriggeringPolicyBase;
import ch.tkl.log.MemoryAppender;
import ch.tkl.rw.BaseSettings;
import ch.tkl.rw.asset.AssetDatabase;
import ch.tkl.rw.reader.ObjectLoader;
import ch.tkl.rw.routes.RouteStore;
import ch.tkl.rw.routes.SRouteReader;
import ch.tkl.rw.types.RecordSet;
import ch.tkl.rw.types.ScenarioNetworkProperties;
import ch.tkl.swing.Action;
import ch.tkl.swing.ActionListener;
import ch.tkl.swing.ComboBoxRenderer;
import ch.tkl.swing.DisplayNameExtractor;
import ch.tkl.swing.GenericActionMap;
import ch.tkl.swing.SwingUtils;
import ch.tkl.utils.Resources;
import ch.tkl.utils.Settings;

import com.jgoodies.common.collect.ArrayListModel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.Charset;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class TrackMain {
    /**
     * Assigned in initLogging and null before it, which is why the uncaught-exception handler
     * checks it before logging.
     */
    private static Logger logger;
    /**
     * Replaced on every call to checkRwRoot; stays null while no RW directory is configured or
     * when creating the file system failed.
     */
    private static FileSystem rwFileSystem;
    private RouteCanvas canvas;
    private JFrame f;
    private CopyWorldCoordinates cwc;
    /**
     * Created with the instance so PositionTracker and the viewport listener in createFrame write
     * to the same status bar.
     */
    private final StatusBar statusBar = new StatusBar();
    private JList<RouteInfo> cbRoute;
    /**
     * Filled by scanRoutes and shown by cbRoute; the exporters also receive this model, so they
     * see the scanned routes.
     */
    private ArrayListModel<RouteInfo> routes = new ArrayListModel<>();
    private JList<Scenario> cbScenario;
    /**
     * Last route chosen in cbRoute; null until the first selection, which printRoute and
     * showRouteInfo check for.
     */
    private RouteInfo route;
    /**
     * Kept sorted by Scenario.SCENARIO_COMPARATOR, which the binary search in displayRoute depends
     * on; cleared on each new route selection.
     */
    private ArrayListModel<Scenario> scenarios;
    /**
     * Created lazily by showMarkers; reopenMarkers and setEnabled do nothing to it while it is
     * still null.
     */
    private MarkerDialog md;
    private GenericActionMap am;
    /**
     * Receives only WARN and higher events; showLog lists its events.
     */
    private MemoryAppender<ILoggingEvent> appender;
    protected RouteData routeData;
    /**
     * Built from AppConfig; the source of the RouteStore, SRouteReader, exporter and AssetDatabase
     * beans used below.
     */
    private AnnotationConfigApplicationContext context;
    private RouteInfoDialog rid;
    private JLabel lblSzenario;
    private JLabel lblRoute;
    private PositionTracker positionTracker;

    /**
     * The order matters: the exception handler comes first so later failures still reach a dialog,
     * the settings directory is checked before logging opens a file in it, and settings are loaded
     * before checkRwRoot reads RW_DIR.
     */
    public static void main(final String[] args) throws IOException {
        initFallbackExceptionHandler();
        checkSettingsDir();
        MemoryAppender<ILoggingEvent> appender = new MemoryAppender<>();
        initLogging(appender);
        Settings.loadSettings("RWInfo");
        // Settings are written back only when registerDefaults returns true.
        if (RWDSettings.registerDefaults()) {
            Settings.saveSettings();
        }
        // Any settings change rebuilds the rw file system, so a new RW directory takes effect
        // without a restart.
        Settings.addObserver((observable, arg) -> checkRwRoot());
        checkRwRoot();
        TrackMain tm = new TrackMain(appender);
        // The instance, and with it the Spring context, is created on the main thread; only the
        // window is built on the event thread.
        SwingUtilities.invokeLater(() -> tm.swingMain());
    }

    /**
     * Fails with an exception before anything else is written when APPDATA does not exist or is
     * not writable; the doubled %% in the formats prints a single literal percent sign.
     */
    private static void checkSettingsDir() throws IOException {
        String appData = System.getenv("APPDATA");
        Path appDataPath = Paths.get(appData);
        if (!Files.exists(appDataPath)) {
            throw new NoSuchFileException(String.format("Directory %%APPDATA%% (%s) does not exist!", appData));
        }
        if (!Files.isWritable(appDataPath)) {
            throw new IOException(String.format("Directory %%APPDATA%% (%s) is not writeable!", appData));
        }
        // createDirectories succeeds without change when RWInfo already exists, so the writability
        // check below runs on every start.
        Path rwinfo = Files.createDirectories(appDataPath.resolve("RWInfo"));
        if (!Files.isWritable(rwinfo)) {
            throw new IOException(String.format("Directory %%APPDATA%%\\RWInfo (%s) is not writeable!", rwinfo));
        }
    }

    /**
     * Closes the previous rw file system before creating a new one from the current RW_DIR; close
     * errors are ignored, and on a URI or IO failure the trace is printed and the field stays
     * null.
     */
    private static void checkRwRoot() {
        String rwDir = Settings.get(BaseSettings.RW_DIR);
        if (rwFileSystem != null) {
            // remove old provider
            try {
                rwFileSystem.close();
            }
            catch (IOException e) {
            }
            rwFileSystem = null;
        }
        if (rwDir == null) {
            return;
        }
        Map<String, Object> env = new HashMap<String, Object>();
        env.put("RW_DIR", rwDir);
        try {
            // The "rw" scheme with the RW_DIR entry in env is resolved by whatever file system
            // provider is installed for that scheme.
            rwFileSystem = FileSystems.newFileSystem(new URI("rw:///"), env);
        }
        catch (IOException | URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Attaches two appenders to the root logger, the in-memory one for showLog and a rolling file
     * in APPDATA\RWInfo; both share one WARN threshold filter and the root level is also WARN.
     */
    private static void initLogging(final MemoryAppender<ILoggingEvent> appender) {
        LoggerContext lc = (LoggerContext) LoggerFactory.getILoggerFactory();
        logger = LoggerFactory.getLogger(TrackMain.class);
        ch.qos.logback.classic.Logger rootLogger = lc.getLogger(Logger.ROOT_LOGGER_NAME);

        // The memory appender is started here, before the file appender exists, so it collects
        // events from this point on.
        appender.setContext(lc);
        ThresholdFilter thFilter = new ThresholdFilter();
        thFilter.setContext(lc);
        thFilter.setLevel("WARN");
        thFilter.start();
        appender.addFilter(thFilter);
        appender.start();

        rootLogger.addAppender(appender);
        rootLogger.setLevel(Level.WARN);

        RollingFileAppender<ILoggingEvent> fileAppender = new RollingFileAppender<>();
        fileAppender.setContext(lc);
        fileAppender.addFilter(thFilter);

        Path p = Paths.get(System.getenv("APPDATA"), "RWInfo");
        fileAppender.setFile(p.resolve("rwinfo.log").toAbsolutePath().toString());
        // With indexes 1 to 3, a rollover renames rwinfo.log to rwinfo1.log and shifts older files
        // up to rwinfo3.log, so at most the current log and three older ones are kept.
        FixedWindowRollingPolicy policy = new FixedWindowRollingPolicy();
        policy.setContext(lc);
        policy.setMinIndex(1);
        policy.setMaxIndex(3);
        policy.setFileNamePattern(p.resolve("rwinfo%i.log").toAbsolutePath().toString());
        fileAppender.setRollingPolicy(policy);
        policy.setParent(fileAppender);
        // Returns true only for the first event after start, so the file rolls over at most once
        // per program run. A run that logs no warnings does not roll, and the previous run's log
        // stays as rwinfo.log.
        TriggeringPolicy<ILoggingEvent> tpolicy = new TriggeringPolicyBase<ILoggingEvent>() {
            private boolean firstRun = true;

            @Override
            public boolean isTriggeringEvent(final File activeFile, final ILoggingEvent event) {
                boolean result = firstRun;
                firstRun = false;
                return result;
            }
        };
        fileAppender.setTriggeringPolicy(tpolicy);

        PatternLayoutEncoder pl = new PatternLayoutEncoder();
        pl.setContext(lc);
        pl.setCharset(Charset.forName("UTF-8"));
        pl.setPattern("%d{HH:mm:ss.SSS} [%thread] %-5level %logger{36} - %msg%n");
        fileAppender.setEncoder(pl);

        // Encoder and policies are started before the appender that uses them.
        pl.start();
        policy.start();
        tpolicy.start();
        fileAppender.start();

        rootLogger.addAppender(fileAppender);
    }

    /**
     * Installs a process-wide handler that logs the uncaught exception when logging is ready and
     * shows an error dialog with version, thread, exception and up to three stack frames for the
     * exception and for its direct cause; deeper causes are not listed.
     */
    private static void initFallbackExceptionHandler() {
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(final Thread t, final Throwable e) {
                if (logger != null) {
                    logger.error("Uncaught exception on thread " + t, e);
                }
                // prepare exception text
                StringBuilder sb = new StringBuilder();
                sb.append("RWInfo Version ").append(Resources.getVersion()).append("\r\n");
                sb.append("Uncaught exception on thread ").append(t).append("\r\n").append("\r\n");
                sb.append(e.getClass().getName()).append(": ").append(e.getMessage()).append("\r\n");
                // Math.min keeps the loop in bounds for short traces; with two frames it appends
                // two lines, with ten it appends three.
                for (int i = 0; i < Math.min(3, e.getStackTrace().length); i++) {
                    sb.append(" at ").append(e.getStackTrace()[i].toString()).append("\r\n");
                }
                // The self-reference check stops a throwable that reports itself as its cause from
                // being printed twice.
                if (e.getCause() != null && e.getCause() != e) {
                    Throwable c = e.getCause();
                    sb.append(c.getClass().getName()).append(": ").append(c.getMessage()).append("\r\n");
                    for (int i = 0; i < Math.min(3, c.getStackTrace().length); i++) {
                        sb.append(" at ").append(c.getStackTrace()[i].toString()).append("\r\n");
                    }
                }
                JTextArea ta = new JTextArea();
                ta.setText(sb.toString());
                ta.setEditable(false);
                // Non-opaque and read-only, so the text area blends into the dialog while its text
                // can still be selected and copied.
                ta.setOpaque(false);
                JOptionPane.showMessageDialog(null, ta, "Error", JOptionPane.ERROR_MESSAGE);
            }
        });
    }

    /**
     * Look and feel is set before any component exists so all of them pick it up; createFrame must
     * run before createMenu, which adds to the frame and uses the canvas it made.
     */
    protected void swingMain() {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
        catch (ClassNotFoundException | InstantiationException | IllegalAccessException | UnsupportedLookAndFeelException e) {
            e.printStackTrace();
        }

        createFrame();
        createMenu();
        canvas.setZoom(1.0);
        scanRoutes();
    }

    /**
     * Clearing first empties the list, which also clears the selection; RouteStore then fills the
     * same model, sorted by route name and then by id.
     */
    private void scanRoutes() {
        routes.clear();
        context.getBean(RouteStore.class).scanRoutes(routes, Comparator.comparing(RouteInfo::getRouteName).thenComparing(RouteInfo::getRouteId));
    }

    public TrackMain(final MemoryAppender<ILoggingEvent> appender) {
        this.appender = appender;
        context = new AnnotationConfigApplicationContext(AppConfig.class);
        // The hook closes the Spring context when the JVM shuts down, including through
        // System.exit in exit.
        context.registerShutdownHook();
        scenarios = new ArrayListModel<>();
        am = new GenericActionMap(this);
    }

    /**
     * Lays out the canvas in a scroll pane in the centre, the route and scenario lists on the west
     * side and the status bar at the bottom; the route info dialog is created only after the frame
     * is visible.
     */
    private void createFrame() {
        f = new JFrame();
        f.setTitle(Resources.L("DisplayRoute.title", Resources.getVersion()));
        f.setIconImage(new ImageIcon(this.getClass().getResource("/RWInfo.png")).getImage());
        f.setName("DisplayRoute");
        SwingUtils.initBounds(f, 50, 50, 1330, 1010);

        cwc = new CopyWorldCoordinates(f);
        // PositionTracker shares the status bar and the coordinate copier, and is passed into the
        // canvas.
        positionTracker = new PositionTracker(statusBar, cwc);

        JPanel drawingPanel = new JPanel();
        drawingPanel.setLayout(new BorderLayout());
        drawingPanel.setPreferredSize(new Dimension(1280, 960));
        f.getContentPane().add(drawingPanel, BorderLayout.CENTER);

        JScrollPane sp = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        drawingPanel.add(sp, BorderLayout.CENTER);

        canvas = new RouteCanvas(positionTracker);
        sp.setViewportView(canvas);
        JViewport vp = sp.getViewport();
        canvas.setViewPort(vp);
        // Reports zoom and visible rectangle on each viewport change; zoom 2.0 shows "2.00:1
        // [...]", zoom 0.25 shows "1:4.00 [...]", and %,d groups digits of the pixel values.
        vp.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(final ChangeEvent e) {
                Rectangle vr = vp.getViewRect();
                double z = canvas.getZoom();
                if (z >= 1.0) {
                    statusBar.showZoom(String.format("%.2f:1 [%,d,%,d - %,dx%,d]", z, vr.x, vr.y, vr.width, vr.height));
                } else {
                    statusBar.showZoom(String.format("1:%.2f [%,d,%,d - %,dx%,d]", 1.0 / z, vr.x, vr.y, vr.width, vr.height));
                }
            }
        });

        JPanel selectPanel = new JPanel();
        selectPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
        drawingPanel.add(selectPanel, BorderLayout.WEST);
        selectPanel.setLayout(new BoxLayout(selectPanel, BoxLayout.PAGE_AXIS));

        lblRoute = new JLabel(Resources.L("Route"));
        // A very wide maximum with the preferred height lets BoxLayout stretch the label across
        // the panel without making it taller.
        lblRoute.setMaximumSize(new Dimension(32767, lblRoute.getPreferredSize().height));
        lblRoute.setAlignmentX(Component.RIGHT_ALIGNMENT);
        selectPanel.add(lblRoute);

        cbRoute = new JList<>();
        cbRoute.setModel(routes);
        // Each change to the route model refreshes the count shown in the label, including the
        // clear at the start of a rescan.
        routes.addListDataListener(new ListDataListener() {
            @Override
            public void intervalRemoved(final ListDataEvent e) {
                updateRouteLabel();
            }

            @Override
            public void intervalAdded(final ListDataEvent e) {
                updateRouteLabel();
            }

            @Override
            public void contentsChanged(final ListDataEvent e) {
                updateRouteLabel();
            }
        });
        cbRoute.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        cbRoute.setCellRenderer(new ComboBoxRenderer<RouteInfo>(new DisplayNameExtractor<RouteInfo>() {
            @Override
            public String convertToDisplayString(final RouteInfo e) {
                return e.toString();
            }

            @Override
            public String getTooltipText(final RouteInfo e) {
                return e.getRouteId();
            }
        }));
        // Reacts only to the final selection event, so one click loads the route once.
        cbRoute.addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(final ListSelectionEvent e) {
                if (e.getValueIsAdjusting())
                    return;
                RouteInfo r = cbRoute.getSelectedValue();
                // selection is cleared when the route list is rescanned
                if (r == null)
                    return;
                displayRoute(r);
            }
        });
        // A prototype value gives every cell a fixed size, so the list does not measure each route
        // to lay itself out.
        cbRoute.setPrototypeCellValue(RouteInfo.PROTOTYPE_ROUTE);
        JScrollPane sp1 = new JScrollPane(cbRoute);
        sp1.setPreferredSize(new Dimension(250, 320));
        selectPanel.add(sp1);

        selectPanel.add(Box.createVerticalStrut(20));

        lblSzenario = new JLabel(Resources.L("Szenario"));
        lblSzenario.setMaximumSize(new Dimension(32767, lblSzenario.getPreferredSize().height));
        lblSzenario.setAlignmentX(Component.RIGHT_ALIGNMENT);
        selectPanel.add(lblSzenario);
        cbScenario = new JList<>();
        // Scenario selection loads nothing; only a double-click, handled in displayQDInfo, opens
        // scenario details.
        cbScenario.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(final MouseEvent e) {
                displayQDInfo(e);
            }
        });
        cbScenario.setModel(scenarios);
        cbScenario.setCellRenderer(new ComboBoxRenderer<Scenario>(new DisplayNameExtractor<Scenario>() {
            @Override
            public String convertToDisplayString(final Scenario e) {
                return e.getRichName();
            }

            @Override
            public String getTooltipText(final Scenario e) {
                return e.getTooltip();
            }
        }));
        sp1 = new JScrollPane(cbScenario);
        sp1.setPreferredSize(new Dimension(250, 320));
        selectPanel.add(sp1);
        f.getContentPane().add(statusBar.getPanel(), BorderLayout.SOUTH);
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        f.setVisible(true);
        // The route info dialog belongs to the frame and exists from here on, which showMarkers
        // and showRouteInfo depend on.
        rid = new RouteInfoDialog(f);
        SwingUtils.initBounds(rid);
    }

    /**
     * The menu bar is added to the NORTH of the content pane, not installed with setJMenuBar.
     */
    private void createMenu() {
        JMenuBar menuBar = new JMenuBar();
        f.getContentPane().add(menuBar, BorderLayout.NORTH);

        JMenu m = SwingUtils.createMenu("File");
        menuBar.add(m);
        m.add(new JMenuItem(am.get("printRoute")));
        m.add(new JMenuItem(am.get("printRouteWithMarkers")));
        m.add(new JMenuItem(am.get("exit")));

        m = SwingUtils.createMenu("Tools");
        menuBar.add(m);
        JMenuItem mi = new JMenuItem(am.get("copyWorldCoordinates"));
        mi.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_W, ActionEvent.CTRL_MASK));
        m.add(mi);
        m.add(new JMenuItem(am.get("exportRoutes")));
        m.add(new JMenuItem(am.get("exportScenarios")));
        m.add(new JMenuItem(am.get("assetDatabase")));
        // One radio item per TileType; the action command is the enum constant's name, which
        // tileType turns back into the constant with valueOf.
        mi = new JMenu(Resources.L("TileColoring"));
        ButtonGroup bg = new ButtonGroup();
        for (TileType i : TileType.values()) {
            JRadioButtonMenuItem mtt = new JRadioButtonMenuItem(Resources.L(i));
            mtt.setActionCommand(i.toString());
            mtt.addActionListener(am.getActionListener("tileType"));
            bg.add(mtt);
            mi.add(mtt);
        }
        // Selecting the first item here fires no ActionEvent, so tileType is not called and the
        // canvas keeps its own starting tile type.
        bg.getElements().nextElement().setSelected(true);
        m.add(mi);

        m = SwingUtils.createMenu("Window");
        menuBar.add(m);
        JMenuItem mi1 = new JMenuItem(am.get("reopenMarkers"));
        mi1.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_M, ActionEvent.CTRL_MASK));
        m.add(mi1);
        m.add(new JMenuItem(am.get("showRouteInfo")));
        m.add(new JMenuItem(am.get("showLog")));

        m = SwingUtils.createMenu("Settings");
        menuBar.add(m);
        m.add(new JMenuItem(am.get("railworksDir")));
        m.add(new JMenuItem(am.get("settings")));

        m = SwingUtils.createMenu("Help");
        menuBar.add(m);
        m.add(new JMenuItem(am.get("help")));
        m.add(new JMenuItem(am.get("licenses")));
        m.add(new JMenuItem(am.get("about")));
    }

    /**
     * With 12 routes the label reads the localized "Route" followed by " (12)".
     */
    private void updateRouteLabel() {
        lblRoute.setText(Resources.L("Route") + String.format(" (%d)", routes.size()));
    }

    /**
     * Stores the route and clears the scenario list before the read starts, then passes the
     * route's UTM to the status bar and position tracker so coordinates are reported for this
     * route.
     */
    private void displayRoute(final RouteInfo r) {
        route = r;
        scenarios.clear();
        statusBar.setUTM(r.getUTM());
        positionTracker.setUTM(r.getUTM());

        context.getBean(SRouteReader.class).read(this, r, items -> {
            // insert scenarios in sorted order
            for (Scenario s : items) {
                // binarySearch returns -(insertion point) - 1 when no equal element exists; a
                // result of -3 inserts at index 2, keeping the list sorted.
                int i = Collections.binarySearch(scenarios, s, Scenario.SCENARIO_COMPARATOR);
                if (i < 0) {
                    scenarios.add(-i - 1, s);
                } else {
                    // Scenarios that compare equal are dropped; the message is at INFO level,
                    // below the WARN root level set in initLogging.
                    logger.info("Duplicate scenario " + s.getScenarioId());
                }
            }
            // The count is refreshed each time the callback runs.
            lblSzenario.setText(Resources.L("Szenario") + String.format(" (%d)", scenarios.size()));
        });
    }

    /**
     * Enables or disables the route and scenario lists and the marker dialog, if one exists, then
     * repaints the canvas.
     */
    public void setEnabled(final boolean e) {
        cbRoute.setEnabled(e);
        cbScenario.setEnabled(e);
        if (md != null) {
            md.setEnabled(e);
        }
        canvas.repaint();
    }

    /**
     * Creates the marker dialog on first use and hands it the current routeData. It dereferences
     * route, so it may only run after a route has been selected.
     */
    public void showMarkers() {
        if (md == null) {
            md = new MarkerDialog(f, canvas);
            SwingUtils.initBounds(md);
        }
        md.setRouteData(routeData);
        if (!md.isVisible()) {
            md.setVisible(true);
        }
        md.setEnabled(true);
        rid.setTrackLengths(route.getTrackLengths());
    }

    public void showStatus(final String status) {
        statusBar.showStatus(status);
    }

    /**
     * The frame is hidden at once; disposal and System.exit run in a later event-queue task.
     */
    @Action
    public void exit() {
        f.setVisible(false);
        SwingUtilities.invokeLater(() -> {
            f.dispose();
            // Like closing the window: the route reader's pool threads would keep the JVM alive.
            System.exit(0);
        });
    }

    /**
     * Starts the chooser in the stored directory when one is set; on approval it stores the
     * absolute path, saves settings and rescans routes. Cancelling changes nothing.
     */
    @Action
    public void railworksDir() {
        JFileChooser fc = new JFileChooser();
        fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        String rwDir = Settings.get(BaseSettings.RW_DIR);
        if (rwDir != null) {
            fc.setCurrentDirectory(Paths.get(rwDir).toFile());
        }
        if (fc.showOpenDialog(f) == JFileChooser.APPROVE_OPTION) {
            Path root = fc.getSelectedFile().toPath();
            Settings.set(BaseSettings.RW_DIR, root.toAbsolutePath().toString());
            Settings.saveSettings();
            scanRoutes();
        }
    }

    /**
     * Does nothing until showMarkers has created the dialog or while it is already visible.
     */
    @Action
    public void reopenMarkers() {
        if (md != null && !md.isVisible()) {
            md.setVisible(true);
        }
    }

    @ActionListener
    public void tileType(final ActionEvent e) {
        // The action command comes from the tile coloring radio items built in createMenu.
        canvas.setTileType(TileType.valueOf(e.getActionCommand()));
    }

    /**
     * Track lengths are refreshed only when a route has been selected; otherwise the dialog opens
     * with whatever it held before.
     */
    @Action
    public void showRouteInfo() {
        if (route != null) {
            rid.setTrackLengths(route.getTrackLengths());
        }
        rid.setVisible(true);
    }

    /**
     * Builds a modal HTML dialog; activating its link opens the website in the desktop browser,
     * and a failure to open it is logged as a warning.
     */
    @Action
    public void about() {
        String msg = String.format("<html><body style=\"text-align:center\">RWInfo Version %s<br><br>(c) 2014, 2015 Jan Muster<br><br><a href=\"http://www.tracktool.example/rwinfo\">Website</a>%n" + "</body></html>",
                Resources.getVersion());
        JPanel p = new JPanel();
        p.setLayout(new BorderLayout(5, 5));
        p.setBorder(new EmptyBorder(5, 5, 5, 5));
        JEditorPane l = new JEditorPane("text/html", msg);
        l.setEditable(false);
        l.addHyperlinkListener((e) -> {
            if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
                try {
                    Desktop.getDesktop().browse(URI.create("http://www.tracktool.example/rwinfo"));
                }
                catch (IOException e1) {
                    logger.warn("Cannot open website", e1);
                }
            }
        });
        p.add(l, BorderLayout.CENTER);
        JButton b = new JButton("OK");
        p.add(b, BorderLayout.PAGE_END);

        JDialog dialog = new JDialog(f, "About", true);
        dialog.setContentPane(p);
        dialog.pack();
        // The dialog is modal, so setVisible(true) blocks until OK hides it, and dispose then
        // runs.
        b.addActionListener((e) -> dialog.setVisible(false));
        dialog.setLocationRelativeTo(f);
        dialog.setVisible(true);
        dialog.dispose();
    }

    /**
     * Shows the localized help page in a modal dialog; activated links load inside the same pane
     * instead of an external browser.
     */
    @Action
    public void help() throws IOException {
        JPanel p = new JPanel();
        p.setLayout(new BorderLayout(5, 5));
        p.setBorder(new EmptyBorder(5, 5, 5, 5));
        JEditorPane l = new JEditorPane(Resources.getLocalizedResource("help", ".html"));
        l.setEditable(false);
        l.setPreferredSize(new Dimension(480, 260));
        l.setCaretPosition(0);
        l.addHyperlinkListener((e) -> {
            if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
                try {
                    l.setPage(e.getURL());
                }
                catch (IOException e1) {
                    logger.warn("Cannot open website", e1);
                }
            }
        });
        p.add(new JScrollPane(l), BorderLayout.CENTER);
        JButton b = new JButton("OK");
        p.add(b, BorderLayout.PAGE_END);

        JDialog dialog = new JDialog(f, "Help", true);
        dialog.setContentPane(p);
        dialog.pack();
        b.addActionListener((e) -> dialog.setVisible(false));
        dialog.setLocationRelativeTo(f);
        dialog.setVisible(true);
        dialog.dispose();
    }

    /**
     * Shows the bundled licenses page; each activated link is passed through
     * Resources.getLocalized before loading, so linked pages are also looked up in localized form.
     */
    @Action
    public void licenses() throws IOException {
        JPanel p = new JPanel();
        p.setLayout(new BorderLayout(5, 5));
        p.setBorder(new EmptyBorder(5, 5, 5, 5));
        JEditorPane l = new JEditorPane(Resources.getLocalized(this.getClass().getResource("/licenses/licenses.html")));
        l.setEditable(false);
        l.setPreferredSize(new Dimension(480, 260));
        l.setCaretPosition(0);
        l.addHyperlinkListener((e) -> {
            if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
                try {
                    l.setPage(Resources.getLocalized(e.getURL()));
                }
                catch (IOException e1) {
                    logger.warn("Cannot open url " + e.getURL(), e1);
                }
            }
        });
        p.add(new JScrollPane(l), BorderLayout.CENTER);
        JButton b = new JButton("OK");
        p.add(b, BorderLayout.PAGE_END);

        JDialog dialog = new JDialog(f, Resources.L("Licenses"), true);
        dialog.setContentPane(p);
        dialog.pack();
        b.addActionListener((e) -> dialog.setVisible(false));
        dialog.setLocationRelativeTo(f);
        dialog.setVisible(true);
        dialog.dispose();
    }

    /**
     * Opens a non-modal window listing the events held by the memory appender; selecting one shows
     * it formatted with the same pattern as the log file.
     */
    @Action
    public void showLog() {
        JPanel p = new JPanel();
        p.setLayout(new BorderLayout(5, 5));
        p.setBorder(new EmptyBorder(5, 5, 5, 5));
        JList<ILoggingEvent> logList = new JList<>(appender.getEvents());
        logList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        JScrollPane llScroller = new JScrollPane(logList);
        llScroller.setPreferredSize(new Dimension(640, 320));
        p.add(llScroller, BorderLayout.CENTER);

        JDialog dialog = new JDialog(f, "Log", false);
        dialog.setContentPane(p);
        dialog.pack();

        logList.addListSelectionListener((e) -> {
            // The index check skips events where the selection was cleared.
            if (!e.getValueIsAdjusting() && logList.getSelectedIndex() >= 0) {
                ILoggingEvent msg = logList.getSelectedValue();
                // A new layout is built and started for each selected event.
                PatternLayout pl = new PatternLayout();
                pl.setPattern("%d{HH:mm:ss.SSS} [%thread] %-5level %logger{36} - %msg%n");
                pl.setContext((LoggerContext) LoggerFactory.getILoggerFactory());
                pl.start();
                JTextArea ta = new JTextArea(pl.doLayout(msg), 40, 80);
                ta.setEditable(false);
                JOptionPane.showMessageDialog(dialog, new JScrollPane(ta), "Detail", JOptionPane.PLAIN_MESSAGE);
            }
        });

        dialog.setLocationRelativeTo(f);
        dialog.setVisible(true);
    }

    /**
     * Needs a selected route; it converts the canvas's last route coordinate, with y negated,
     * through the route's UTM relative to that route, turns the result into degrees and exports
     * it.
     */
    @Action
    public void copyWorldCoordinates(final ActionEvent e) {
        if (cbRoute.getSelectedIndex() == -1) {
            return;
        }
        Point2D coord = canvas.getLastRouteCoord();
        Point2D ne = route.getUTM().relative(coord.getX(), -coord.getY());
        cwc.setPosition(CopyWorldCoordinates.toDegrees(ne));
        cwc.export();
    }

    /**
     * Repaints the canvas after the settings dialog so changed settings show in the drawing.
     */
    @Action
    public void settings() {
        CWSettings s = new CWSettings(f);
        s.initValues();
        s.setVisible(true);
        canvas.repaint();
    }

    @Action
    public void exportRoutes() {
        // The exporter receives the whole route model, not just the selection.
        context.getBean(RouteExporter.class).export(f, routes);
    }

    @Action
    public void exportScenarios() {
        context.getBean(ScenarioExporter.class).export(f, routes);
    }

    @Action
    public void printRouteWithMarkers() {
        printRoute(true);
    }

    @Action
    public void printRoute() {
        printRoute(false);
    }

    /**
     * Without a selected route it shows an error and returns. The page dialog returns the default
     * page when cancelled, so printing still uses a valid format, and the job prints only if the
     * print dialog is confirmed; print failures are only printed to the console.
     */
    public void printRoute(final boolean withMarkers) {
        if (route == null) {
            JOptionPane.showMessageDialog(f, Resources.L("NoRoute.text"), Resources.L("NoRoute.title"), JOptionPane.ERROR_MESSAGE);
            return;
        }
        PrinterJob job = PrinterJob.getPrinterJob();
        job.setJobName(route.getRouteName());
        PageFormat pf = job.pageDialog(job.defaultPage(new PageFormat()));
        // RoutePrinter gets the canvas, page format and marker flag, so the printout follows what
        // the canvas currently holds.
        job.setPageable(new RoutePrinter(canvas, pf, withMarkers));
        if (job.printDialog()) {
            try {
                job.print();
            }
            catch (PrinterException e) {
                e.printStackTrace();
            }
        }
    }

    @Action
    public void assetDatabase() {
        // The asset database bean is initialised on each use of the menu item.
        context.getBean(AssetDatabase.class).init();
    }

    /**
     * Passes the route's dimension straight to the canvas.
     */
    public void setRouteDimension(final RouteDimension rd) {
        canvas.setRouteDimension(rd);
    }

    /**
     * routeData is stored before showMarkers, which passes it to the marker dialog.
     */
    public void setRouteData(final RouteData routeData) {
        this.routeData = routeData;
        showMarkers();
        // The canvas receives the data only after the marker dialog has been updated.
        canvas.setRouteData(routeData);
    }

    /**
     * Acts only on a double-click with a selected scenario whose class is
     * "eTemplateScenarioClass". It loads that scenario's ScenarioNetworkProperties.bin as a
     * RecordSet and shows its records in a QDInfo window using the current route's UTM. If the
     * file yields no RecordSet, the window is never shown.
     */
    public void displayQDInfo(final MouseEvent e) {
        if (e.getClickCount() == 2) {
            Scenario sc = cbScenario.getSelectedValue();
            if (sc == null)
                return;
            if ("eTemplateScenarioClass".equals(sc.getScenarioClass())) {
                QDInfo qi = new QDInfo(f, cwc, route.getUTM());
                SwingUtils.initBounds(qi);
                Path sp = Scenario.scenarioFilePath(sc, "ScenarioNetworkProperties.bin");
                Optional<RecordSet> r = ObjectLoader.load(sp, RecordSet.class);
                if (!r.isPresent()) {
                    return;
                }
                List<ScenarioNetworkProperties> snp = r.get().getRecord();
                qi.setScenarioNetworkProperties(sc.getName(), snp);
                qi.setVisible(true);
            }
        }
    }
}
