package ch.tkl.rw.display;

import ch.tkl.rw.StubInstallation;
import ch.tkl.rw.fs.RWFileStore;
import ch.tkl.rw.reader.ObjectLoader;
import ch.tkl.rw.routes.BlueprintCache;
import ch.tkl.rw.routes.RouteStore;
import ch.tkl.rw.types.RecordSet;
import ch.tkl.utils.Settings;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

/**
 * QD info and its Ctrl+W: the dialog opened as TrackMain.displayQDInfo opens it for
 * the template scenario lists its start points and, for a selected one, its destinations and the
 * position that Copy world coordinates puts on the clipboard. Needs a display (e.g. Xvfb).
 */
class QDInfoTest {

	@BeforeAll
	static void setUp() throws Exception {
		assumeFalse(GraphicsEnvironment.isHeadless(), "the QD info dialog needs a display");
		StubInstallation.use();
		RWDSettings.registerDefaults();
		// as the settings dialog stores them: longitude 0.1 s after latitude, no sound
		Settings.set(RWDSettings.CWC_DELAY, "1");
		Settings.set(RWDSettings.CWC_PLAYSOUND, "false");
	}

	@Test
	void startPointsAndDestinationsOfTheTemplateScenario() throws Exception {
		ExecutorService es = Executors.newFixedThreadPool(2);
		RouteInfo route = RouteReading.route("5d0c2a8e-7b41-4f3a-9c6e-2e8f1b7d4a90");
		List<Scenario> scenarios = new ArrayList<>();
		new RouteStore(es, new BlueprintCache(new RWFileStore())).readScenarios(scenarios::addAll, route).get(10, TimeUnit.SECONDS);
		es.shutdown();
		Scenario template = scenarios.stream().filter(s -> "eTemplateScenarioClass".equals(s.getScenarioClass())).findFirst().get();
		RecordSet r = ObjectLoader.load(Scenario.scenarioFilePath(template, "ScenarioNetworkProperties.bin"), RecordSet.class).get();

		JFrame f = new JFrame();
		List<JTable> tables = new ArrayList<>();
		List<String> shown = new ArrayList<>();
		CopyWorldCoordinates cwc = new CopyWorldCoordinates(f);
		AtomicReference<Action> ctrlW = new AtomicReference<>();
		SwingUtilities.invokeAndWait(() -> {
			QDInfo qi = new QDInfo(f, cwc, route.getUTM());
			qi.setScenarioNetworkProperties(template.getName(), r.getRecord());
			qi.setVisible(true);
			tables(qi.getContentPane(), tables);
			tables.sort((a, b) -> a.getColumnCount() - b.getColumnCount());
			shown.add(column(tables.get(0), 0));
			for (int row = 1; row >= 0; row--) {
				tables.get(0).setRowSelectionInterval(row, row);
				shown.add(column(tables.get(1), 0) + column(tables.get(1), 1) + column(tables.get(1), 2));
			}
			// Ctrl+W in the dialog
			Object key = qi.getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).get(KeyStroke.getKeyStroke("ctrl W"));
			ctrlW.set(qi.getRootPane().getActionMap().get(key));
			ctrlW.get().actionPerformed(null);
		});
		try {
			// every spawn point is listed; only player spawn points show their start name
			assertEquals("[Stubland West Portal Start, Goods Siding Start, <html><i>AI Spawn Point, <html><i>Consist Spawn Point]", shown.get(0));
			assertEquals("[Stubland West Portal][Westbound Exit][false]", shown.get(1));
			assertEquals("[Stubland Platform 1, Stubland East Yard][Stubland Platform, East Yard Sidings][false, true]", shown.get(2));

			// (150, 300) m from the route origin 47.25 N 8.75 E: latitude first, longitude after the delay
			Clipboard cb = Toolkit.getDefaultToolkit().getSystemClipboard();
			assertEquals("47.2527038", cb.getData(DataFlavor.stringFlavor));
			for (int i = 0; i < 100 && "47.2527038".equals(cb.getData(DataFlavor.stringFlavor)); i++) {
				Thread.sleep(20);
			}
			assertEquals("8.7519697", cb.getData(DataFlavor.stringFlavor));

			// the pointer passes over the map (canvas y is south) at 300 m east, 150 m north; Ctrl+W copies that in degrees
			PositionTracker pt = new PositionTracker(new StatusBar(), cwc);
			pt.setUTM(route.getUTM());
			pt.showCoord(new Point2D.Double(300, -150));
			SwingUtilities.invokeAndWait(() -> ctrlW.get().actionPerformed(null));
			assertEquals("47.2513583", cb.getData(DataFlavor.stringFlavor));
		} finally {
			SwingUtilities.invokeAndWait(f::dispose);
		}
	}

	private static void tables(Container c, List<JTable> found) {
		for (Component child : c.getComponents()) {
			if (child instanceof JTable) {
				found.add((JTable) child);
			} else if (child instanceof Container) {
				tables((Container) child, found);
			}
		}
	}

	private static String column(JTable t, int column) {
		List<Object> values = new ArrayList<>();
		for (int row = 0; row < t.getRowCount(); row++) {
			values.add(t.getValueAt(row, column));
		}
		return values.toString();
	}
}
