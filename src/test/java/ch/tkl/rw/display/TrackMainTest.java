package ch.tkl.rw.display;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.tkl.rw.BaseSettings;
import ch.tkl.rw.ProgramRun;
import ch.tkl.rw.StubInstallation;
import ch.tkl.rw.graphics.Massstab;
import ch.tkl.swing.TableAdapter;
import ch.tkl.utils.Resources;
import ch.tkl.utils.Settings;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Window;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Stream;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The main window as SMain starts it (TrackMain.main), driven through its menus as a user does:
 * markers, route info, tile colouring, settings, RailWorks directory, help, licenses and
 * about, log and, in a child JVM, exit. It needs a display (e.g. Xvfb); without one
 * the tests are skipped.
 */
class TrackMainTest {
	private static final String VALLEY = "Stubland Valley";
	private static JFrame f;
	private static Thread.UncaughtExceptionHandler handler;
	private static ch.qos.logback.classic.Logger root;
	private static Level level;

	@BeforeAll
	static void start() throws Exception {
		assumeFalse(GraphicsEnvironment.isHeadless(), "the main window needs a display");
		StubInstallation.use();
		// TrackMain.main sets both for the whole JVM; they are put back afterwards
		handler = Thread.getDefaultUncaughtExceptionHandler();
		root = (ch.qos.logback.classic.Logger) LoggerFactory.getLogger(Logger.ROOT_LOGGER_NAME);
		level = root.getLevel();
		TrackMain.main(new String[0]);
		mainWindow();
	}

	@AfterAll
	static void stop() throws Exception {
		if (root != null) {
			Thread.setDefaultUncaughtExceptionHandler(handler);
			root.setLevel(level);
			SwingUtilities.invokeAndWait(() -> Arrays.stream(Window.getWindows()).forEach(Window::dispose));
			StubInstallation.use();
		}
	}

	/** Waits for the main window and the first route in its list. */
	static void mainWindow() throws Exception {
		f = await(() -> Arrays.stream(Window.getWindows()).filter(w -> w.isShowing() && "DisplayRoute".equals(w.getName()))
				.map(JFrame.class::cast).findFirst().orElse(null));
		await(() -> routeList().getModel().getSize() > 0 ? true : null);
	}

	/** Calls the supplier on the event thread until it gives a value, for at most 10 s. */
	static <T> T await(Supplier<T> s) throws Exception {
		AtomicReference<T> value = new AtomicReference<>();
		for (int i = 0; i < 400 && value.get() == null; i++) {
			Thread.sleep(i == 0 ? 0 : 25);
			SwingUtilities.invokeAndWait(() -> value.set(s.get()));
		}
		assertNotNull(value.get(), "in time");
		return value.get();
	}

	/** The first component of the type that fits, menu items included. */
	static <T> T find(Container c, Class<T> type, Predicate<T> p) {
		for (Component child : c instanceof JMenu ? ((JMenu) c).getMenuComponents() : c.getComponents()) {
			if (type.isInstance(child) && p.test(type.cast(child))) {
				return type.cast(child);
			}
			T found = child instanceof Container ? find((Container) child, type, p) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The menu text of an @Action method. */
	static String text(String action) {
		return Resources.L(action + ".text").replace("&", "");
	}

	/** Clicks the menu item; later, as its dialogs may be modal. */
	static void choose(String command) throws Exception {
		JMenuItem item = await(() -> find(f, JMenuItem.class, i -> !(i instanceof JMenu) && command.equals(i.getActionCommand())));
		SwingUtilities.invokeLater(item::doClick);
	}

	private static JDialog showing(Predicate<JDialog> p) throws Exception {
		return await(() -> Arrays.stream(Window.getWindows()).filter(w -> w instanceof JDialog && w.isShowing() && p.test((JDialog) w))
				.map(JDialog.class::cast).findFirst().orElse(null));
	}

	@SuppressWarnings("unchecked")
	private static JList<RouteInfo> routeList() {
		return find(f, JList.class, l -> l.getModel().getSize() == 0 || l.getModel().getElementAt(0) instanceof RouteInfo);
	}

	/** Selects Stubland Valley in the route list and waits until the window is enabled again. */
	private static RouteCanvas showValley() throws Exception {
		int valley = await(() -> {
			for (int i = 0; i < routeList().getModel().getSize(); i++) {
				if (VALLEY.equals(routeList().getModel().getElementAt(i).getRouteName())) {
					return i;
				}
			}
			return null;
		});
		SwingUtilities.invokeAndWait(() -> routeList().setSelectedIndex(valley));
		await(() -> routeList().isEnabled() && routeList().getSelectedValue() != null ? true : null);
		return find(f, RouteCanvas.class, c -> true);
	}

	@Test
	void markersDialogReopensFilledAndScrollsTheCanvasToTheSelectedMarker() throws Exception {
		RouteCanvas canvas = showValley();
		JDialog md = showing(d -> d instanceof MarkerDialog);
		SwingUtilities.invokeAndWait(() -> md.setVisible(false));
		choose(text("reopenMarkers"));
		showing(d -> d == md);
		List<String> tabs = new ArrayList<>();
		List<JTable> tables = new ArrayList<>();
		SwingUtilities.invokeAndWait(() -> {
			JTabbedPane tp = find(md, JTabbedPane.class, t -> true);
			for (int i = 0; i < tp.getTabCount(); i++) {
				tables.add(find((Container) tp.getComponentAt(i), JTable.class, t -> true));
				tabs.add(tp.getTitleAt(i) + " " + tables.get(i).getRowCount());
			}
		});
		assertEquals(List.of("Track markers 3", "Portals 1", "Transfer points 1", "Route markers 4", "Info 5"), tabs);
		// the Length column is rendered as a number (sorted for a fixed order)
		SwingUtilities.invokeAndWait(() -> {
			JTable t = tables.get(0);
			t.getRowSorter().toggleSortOrder(3);
			List<String> lengths = new ArrayList<>();
			for (int row = 0; row < t.getRowCount(); row++) {
				lengths.add(((JLabel) t.prepareRenderer(t.getCellRenderer(row, 3), row, 3)).getText());
			}
			assertEquals(List.of(" 200.0", " 200.0", " 300.0"), lengths);
		});

		// zoomed in so far that the canvas can scroll, with the top left corner in view
		JViewport vp = (JViewport) canvas.getParent();
		AtomicReference<Point> marker = new AtomicReference<>();
		SwingUtilities.invokeAndWait(() -> {
			canvas.setZoom(1);
			vp.setViewPosition(new Point(0, 0));
			JTable t = tables.get(3);
			int row = 0;
			while (!"Stubland".equals(t.getValueAt(row, 0))) {
				row++;
			}
			@SuppressWarnings("unchecked")
			RouteMarker rm = ((TableAdapter<RouteMarker>) t.getModel()).getRow(t.convertRowIndexToModel(row));
			Point2D.Double p = canvas.toAbsolute(rm.getOffset());
			marker.set(new Point((int) p.x, (int) p.y));
			assertFalse(vp.getViewRect().contains(marker.get()), "Stubland out of view at first");
			t.setRowSelectionInterval(row, row);
		});
		await(() -> vp.getViewRect().contains(marker.get()) ? true : null);
	}

	@Test
	void routeInfoShowsTheTrackLengthsPerLineType() throws Exception {
		showValley();
		choose(text("showRouteInfo"));
		JDialog d = showing(x -> x instanceof RouteInfoDialog);
		List<String> rows = new ArrayList<>();
		SwingUtilities.invokeAndWait(() -> {
			JTable t = find(d, JTable.class, x -> true);
			for (int row = 0; row < t.getRowCount(); row++) {
				rows.add(t.getValueAt(row, 0) + " " + ((JLabel) t.prepareRenderer(t.getCellRenderer(row, 1), row, 1)).getText());
			}
			d.dispose();
		});
		assertEquals(List.of("Main line 1.200", "Yard 0.680", "Passenger 0.300", "Freight 0.200", "Unknown 0.100", "Total 2.480"), rows);
	}

	@Test
	void tileColouringFillsTheTilesOfTheChosenType() throws Exception {
		RouteCanvas canvas = showValley();
		choose("Track");
		// +000001+000000.bin is a track tile; +000000-000001.bin is too short to count as one
		int tile = Settings.getColor(RWDSettings.TILE_COLOR).getRGB();
		await(() -> pixel(canvas, 1, 0) == tile ? true : null);
		assertEquals(canvas.getBackground().getRGB(), (int) await(() -> pixel(canvas, 0, -1)));
	}

	/** The canvas colour at 700 m east and north of the south-west corner of the tile (off tracks and grid). */
	private static int pixel(RouteCanvas canvas, int x, int y) {
		Point2D.Double p = canvas.toAbsolute(new Point2D.Double(x * 1024 + 700, y * 1024 + 700));
		BufferedImage img = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.translate(-(int) p.x, -(int) p.y);
		canvas.paint(g);
		g.dispose();
		return img.getRGB(0, 0);
	}

	@Test
	void settingsDialogSavesTheCopyDelayAndSound() throws Exception {
		choose(text("settings"));
		JDialog d = showing(x -> Resources.L("SettingsDialog.title").equals(x.getTitle()));
		AtomicReference<String> delay = new AtomicReference<>();
		// a sound file in a folder with letters beyond Latin-1
		String sound = "C:\\Users\\Łukasz\\Звуки\\Ding.wav";
		SwingUtilities.invokeAndWait(() -> {
			JSlider s = find(d, JSlider.class, x -> true);
			s.setValue(s.getValue() == 70 ? 40 : 70);
			delay.set(String.valueOf(s.getValue()));
			find(d, JTextField.class, t -> t.getText().equals(Settings.get(RWDSettings.CWC_SOUND))).setText(sound);
			d.getRootPane().getDefaultButton().doClick();
		});
		Properties saved = new Properties();
		try (Reader r = Files.newBufferedReader(Paths.get(System.getenv("APPDATA"), "RWInfo", "settings.properties"), StandardCharsets.ISO_8859_1)) {
			saved.load(r);
		}
		assertEquals(delay.get(), saved.getProperty("CopyWorldCoordinates.delay"));
		assertEquals(sound, saved.getProperty("CopyWorldCoordinates.sound"));
	}

	@Test
	void theScaleBarDrawsAtAnyZoom() {
		// zoomed out 200 wheel steps from a new route's 0.1, and further in than the canvas lets the wheel go
		for (double zoom : new double[] { 0.1 / Math.pow(1.1, 200), 1000 }) {
			Graphics2D g = new BufferedImage(400, 100, BufferedImage.TYPE_INT_RGB).createGraphics();
			assertTimeoutPreemptively(Duration.ofSeconds(10), () -> Massstab.draw(g, 390, 90, zoom), "zoom " + zoom);
			g.dispose();
		}
	}

	@Test
	void railworksDirectoryRescansTheRoutes() throws Exception {
		// a copy of the RailWorks folder with Stubland Valley as its only route
		Path copy = Paths.get("target/trackmain/RailWorks").toAbsolutePath();
		try (Stream<Path> old = Files.exists(copy) ? Files.walk(copy) : Stream.empty()) {
			old.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
		}
		Files.createDirectories(copy.getParent());
		try (Stream<Path> files = Files.walk(StubInstallation.RW_DIR)) {
			for (Path p : (Iterable<Path>) files::iterator) {
				Path rel = StubInstallation.RW_DIR.relativize(p);
				if (!rel.startsWith("Content/Routes") || rel.getNameCount() < 3 || rel.getName(2).toString().startsWith("5d0c2a8e")) {
					Files.copy(p, copy.resolve(rel.toString()));
				}
			}
		}
		choose(text("railworksDir"));
		JDialog d = showing(x -> find(x, JFileChooser.class, c -> true) != null);
		SwingUtilities.invokeAndWait(() -> {
			JFileChooser fc = find(d, JFileChooser.class, c -> true);
			fc.setSelectedFile(copy.toFile());
			fc.approveSelection();
		});
		await(() -> routeList().getModel().getSize() == 1 && VALLEY.equals(routeList().getModel().getElementAt(0).getRouteName()) ? true : null);
		assertEquals(copy.toString(), Settings.get(BaseSettings.RW_DIR));
	}

	@Test
	void helpLicensesAndAboutShowTheirTexts() throws Exception {
		shows("help", "Help", "RWInfo shows the routes and scenarios");
		shows("licenses", Resources.L("Licenses"), "Third-party libraries");
		shows("about", "About", "RWInfo Version " + Resources.getVersion());
	}

	/** Opens the dialog from the menu, waits for the text (pages load in the background), presses OK. */
	private static void shows(String action, String title, String text) throws Exception {
		choose(text(action));
		JDialog d = showing(x -> title.equals(x.getTitle()));
		JEditorPane pane = find(d, JEditorPane.class, x -> true);
		await(() -> {
			try {
				return pane.getDocument().getText(0, pane.getDocument().getLength()).contains(text) ? true : null;
			}
			catch (javax.swing.text.BadLocationException e) {
				throw new IllegalStateException(e);
			}
		});
		SwingUtilities.invokeAndWait(() -> find(d, JButton.class, b -> "OK".equals(b.getText())).doClick());
		await(() -> d.isShowing() ? null : true);
	}

	@Test
	void logListsTheWarningsOfThisRun() throws Exception {
		choose(text("showLog"));
		JDialog d = showing(x -> "Log".equals(x.getTitle()));
		List<String> events = new ArrayList<>();
		SwingUtilities.invokeAndWait(() -> {
			@SuppressWarnings("unchecked")
			JList<ILoggingEvent> list = find(d, JList.class, x -> true);
			for (int i = 0; i < list.getModel().getSize(); i++) {
				ILoggingEvent e = list.getModel().getElementAt(i);
				events.add(e.getLevel() + " " + e.getFormattedMessage());
			}
			d.dispose();
		});
		assertTrue(events.contains("WARN Reading routes found no RouteProperties.xml for route /Content/Routes/3ac72360-5296-48df-ab5c-5a678a66d495"),
				events.toString());
		assertTrue(events.stream().allMatch(e -> e.startsWith("WARN") || e.startsWith("ERROR")), events.toString());
	}

	@Test
	void exitEndsTheProgram() throws Exception {
		// in a child JVM, as Exit ends the process, which the route reader's pool threads would keep alive
		ProgramRun.runWithin(20, Paths.get("target/trackmain-exit"), StartAndExit.class.getName());
	}
}
