package ch.tkl.rw.display;

import ch.tkl.rw.StubInstallation;
import ch.tkl.rw.fs.RWFileStore;
import ch.tkl.rw.routes.BlueprintCache;
import ch.tkl.rw.routes.RouteStore;
import ch.tkl.utils.Resources;

import com.jgoodies.common.collect.ArrayListModel;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

/**
 * Tools → Export routes (plain and with track lengths) and Export scenarios: the
 * dialogs are filled in and confirmed with OK, and the CSV files they write for stubs/ are read
 * back; a file that cannot be created is reported, and an existing one is overwritten only on OK.
 * The dialogs need a display (e.g. Xvfb); without one the tests are skipped.
 */
class CsvExportTest {
	private static final Path OUT = Paths.get("target/csv-export");
	private static ExecutorService es;
	private static BlueprintCache bpc;
	private static RouteStore rs;
	private static ArrayListModel<RouteInfo> routes = new ArrayListModel<>();

	@BeforeAll
	static void setUp() throws Exception {
		assumeFalse(GraphicsEnvironment.isHeadless(), "the export dialogs need a display");
		StubInstallation.use();
		es = Executors.newFixedThreadPool(8);
		bpc = new BlueprintCache(new RWFileStore());
		rs = new RouteStore(es, bpc);
		// as the main window fills its route list
		rs.scanRoutes(routes, Comparator.comparing(RouteInfo::getRouteName).thenComparing(RouteInfo::getRouteId)).get();
		for (int i = 0; i < 200 && routes.size() < 2; i++) {
			Thread.sleep(10);
		}
		Files.createDirectories(OUT);
	}

	@AfterAll
	static void tearDown() throws Exception {
		if (es != null) {
			es.shutdownNow();
			SwingUtilities.invokeAndWait(() -> Arrays.stream(Window.getWindows()).forEach(Window::dispose));
		}
	}

	private static JDialog showing(String title) throws InterruptedException {
		return showing(title, d -> title.equals(d.getTitle()));
	}

	private static JDialog showing(String what, Predicate<JDialog> p) throws InterruptedException {
		for (int i = 0; i < 400; i++) {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing() && p.test((JDialog) w)) {
					return (JDialog) w;
				}
			}
			Thread.sleep(25);
		}
		throw new AssertionError("no dialog " + what);
	}

	private static <T> T find(Container c, Class<T> type) {
		for (Component child : c.getComponents()) {
			T found = type.isInstance(child) ? type.cast(child) : child instanceof Container ? find((Container) child, type) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Opens the export dialog as the menu does and exports to the file, which did not exist before. */
	private static Path export(Runnable menuAction, String title, String file, boolean trackLengths) throws Exception {
		Path csv = OUT.resolve(file).toAbsolutePath();
		Files.deleteIfExists(csv);
		pressOk(menuAction, title, csv, trackLengths);
		return csv;
	}

	/**
	 * Opens the export dialog, enters the file, ticks the box if any, presses OK and returns the dialog
	 * once OK is done or waits in a question or message it shows.
	 */
	private static JDialog pressOk(Runnable menuAction, String title, Path csv, boolean trackLengths) throws Exception {
		SwingUtilities.invokeLater(menuAction);
		JDialog d = showing(Resources.L(title + ".title"));
		SwingUtilities.invokeAndWait(() -> {
			find(d.getContentPane(), JTextField.class).setText(csv.toString());
			JCheckBox cb = find(d.getContentPane(), JCheckBox.class);
			if (cb != null) {
				cb.setSelected(trackLengths);
			}
		});
		SwingUtilities.invokeLater(() -> d.getRootPane().getDefaultButton().doClick());
		SwingUtilities.invokeAndWait(() -> {
		});
		return d;
	}

	/** Closes the completion message, which appears once the file is written. */
	private static void completed(String title) throws Exception {
		JDialog done = showing(Resources.L(title + ".completed.title"));
		SwingUtilities.invokeAndWait(done::dispose);
	}

	@Test
	void exportRoutesPlainAndWithTrackLengths() throws Exception {
		Path plain = export(() -> new RouteExporter(es, bpc).export(null, routes), "RouteExport", "routes.csv", false);
		assertEquals(Arrays.asList("Route Id,Route Name",
				"c7e94f12-3a5b-4d8c-b1e0-6f2a9d3c5e81,Stubland Branch",
				"5d0c2a8e-7b41-4f3a-9c6e-2e8f1b7d4a90,Stubland Valley"), Files.readAllLines(plain));

		Path full = export(() -> new RouteExporter(es, bpc).export(null, routes), "RouteExport", "routes-lengths.csv", true);
		completed("RouteExport");
		assertEquals(Arrays.asList("\"Route Id\",\"Route Name\",\"Total Track\",\"Main Line\",\"Passenger\",\"Freight\",\"Yard\",\"Unknown\"",
				"\"c7e94f12-3a5b-4d8c-b1e0-6f2a9d3c5e81\",\"Stubland Branch\",1000.00,700.00,0.00,0.00,300.00,0.00",
				"\"5d0c2a8e-7b41-4f3a-9c6e-2e8f1b7d4a90\",\"Stubland Valley\",2480.00,1200.00,300.00,200.00,680.00,100.00"), Files.readAllLines(full));
	}

	/** Closes the error message shown instead of the completion and returns its text. */
	private static String error() throws Exception {
		JDialog d = showing("error", x -> {
			JOptionPane p = find(x.getContentPane(), JOptionPane.class);
			return p != null && p.getMessageType() == JOptionPane.ERROR_MESSAGE;
		});
		String message = String.valueOf(find(d.getContentPane(), JOptionPane.class).getMessage());
		SwingUtilities.invokeAndWait(d::dispose);
		return message;
	}

	@Test
	void aFileThatCannotBeCreatedIsReported() throws Exception {
		// its folder does not exist
		Path plain = export(() -> new RouteExporter(es, bpc).export(null, routes), "RouteExport", "missing/routes.csv", false);
		assertTrue(error().startsWith(plain.toString()));
		Path full = export(() -> new RouteExporter(es, bpc).export(null, routes), "RouteExport", "missing/routes-lengths.csv", true);
		assertTrue(error().startsWith(full.toString()));
		Path scenarios = export(() -> new ScenarioExporter(rs).export(null, routes), "ScenarioExport", "missing/scenarios.csv", false);
		assertTrue(error().startsWith(scenarios.toString()));
	}

	@Test
	void closingTheOverwriteQuestionKeepsTheFile() throws Exception {
		kept(() -> new RouteExporter(es, bpc).export(null, routes), "RouteExport");
		kept(() -> new ScenarioExporter(rs).export(null, routes), "ScenarioExport");
	}

	/** Presses OK on an existing file and closes the overwrite question with the window's close button. */
	private static void kept(Runnable menuAction, String title) throws Exception {
		Path csv = OUT.resolve("kept.csv").toAbsolutePath();
		Files.write(csv, Arrays.asList("kept"));
		JDialog d = pressOk(menuAction, title, csv, false);
		JDialog question = showing(Resources.L("Confirm.overwrite.title"));
		SwingUtilities.invokeAndWait(() -> question.dispatchEvent(new WindowEvent(question, WindowEvent.WINDOW_CLOSING)));
		SwingUtilities.invokeAndWait(() -> {
			// OK is done: the dialog stays open for another name
			assertTrue(d.isShowing(), title);
			d.dispose();
		});
		assertEquals(Arrays.asList("kept"), Files.readAllLines(csv));
	}

	@Test
	void exportScenarios() throws Exception {
		Path csv = export(() -> new ScenarioExporter(rs).export(null, routes), "ScenarioExport", "scenarios.csv", false);
		completed("ScenarioExport");
		List<String> lines = Files.readAllLines(csv);
		assertEquals("\"Route Id\",\"Route Name\",\"Scenario Id\",\"Scenario Name\",\"Scenario Type\",\"Driver Loco\",\"LocoClass\",\"Weather\",\"Scenario.bin\"",
				lines.get(0));
		// routes are read in parallel, so the rows come in no fixed order
		lines = lines.subList(1, lines.size());
		lines.sort(null);
		String a = "\"5d0c2a8e-7b41-4f3a-9c6e-2e8f1b7d4a90\",\"Stubland Valley\",";
		String b = "\"c7e94f12-3a5b-4d8c-b1e0-6f2a9d3c5e81\",\"Stubland Branch\",";
		assertEquals(Arrays.asList(
				a + "\"a15c0001-6f3e-4c2a-8d1b-7e9f0a2b3c41\",\"Stubland Morning Stopper\",\"eStandardScenarioClass\",\"Stub Class 66\",\"eLocoClassDiesel\",\"Stub Sunny\",\"true\"",
				a + "\"a15c0002-1b2c-4d3e-9f40-5a6b7c8d9e02\",\"Stubland Quick Drive\",\"eTemplateScenarioClass\",\"\",\"\",\"Stub Sunny\",\"false\"",
				a + "\"a15c0003-2c3d-4e5f-a061-6b7c8d9e0f13\",\"Stubland Free Roam\",\"eFreeRoamScenarioClass\",\"\",\"\",\"\",\"false\"",
				a + "\"a15c0004-3d4e-4f60-b172-7c8d9e0f1a24\",\"Stubland Career Freight\",\"eCareerScenarioClass\",\"Stub Class 66\",\"eLocoClassDiesel\",\"Stub Sunny\",\"false\"",
				b + "\"b25c0001-4e5f-4a61-8b2c-3d4e5f6a7b81\",\"Branch Shuttle Relay\",\"eRelayScenarioClass\",\"\",\"\",\"Stub Sunny\",\"false\"",
				b + "\"b25c0002-5f6a-4b72-9c3d-4e5f6a7b8c92\",\"Branch Workshop Special\",\"eStandardScenarioClass\",\"\",\"\",\"\",\"false\"",
				b + "\"b25c0003-6a7b-4c83-ad4e-5f6a7b8c9da3\",\"Branch Timetable\",\"eTimetableScenarioClass\",\"\",\"\",\"\",\"false\""), lines);
	}
}
