/*
 * Starts the scenario lister through its own main and polls, every 25 ms for up to 400 rounds
 * (about 10 s), for a showing frame titled "Display Scenarios". Each round reads that frame's
 * first JTable on the event thread into sorted "route|scenario|save time" strings and stops once
 * they equal the expected rows. The expected save times come from the modification times of two
 * CurrentSave.bin files. The frame is disposed in a finally block, so it is closed even when the
 * assertion fails.
 */
package ch.tkl.rw.display;

import ch.tkl.rw.StubInstallation;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

/**
 * ScenarioLister started by its main on the settings of stubs/: its window lists every
 * scenario of both routes, with the last save time of those that have a CurrentSave.bin. Needs a
 * display (e.g. Xvfb).
 */
class ScenarioListerTest {

	@BeforeAll
	static void setUp() throws Exception {
		// Without a display the whole class is skipped rather than failed.
		assumeFalse(GraphicsEnvironment.isHeadless(), "the scenario list needs a display");
		StubInstallation.use();
	}

	@Test
	void listsAllScenariosWithTheirLastSaveTime() throws Exception {
		Path routes = StubInstallation.RW_DIR.resolve("Content/Routes");
		// Save times are taken from the files themselves, so the test does not depend on when the
		// stub tree was written.
		String valleySave = saved(routes.resolve("5d0c2a8e-7b41-4f3a-9c6e-2e8f1b7d4a90/Scenarios/a15c0001-6f3e-4c2a-8d1b-7e9f0a2b3c41"));
		String branchSave = saved(routes.resolve("c7e94f12-3a5b-4d8c-b1e0-6f2a9d3c5e81/Scenarios/b25c0001-4e5f-4a61-8b2c-3d4e5f6a7b81"));
		List<String> expected = Arrays.asList(
				"Stubland Branch|Branch Shuttle Relay|" + branchSave,
				"Stubland Branch|Branch Timetable|",
				"Stubland Branch|Branch Workshop Special|",
				"Stubland Valley|Stubland Career Freight|",
				"Stubland Valley|Stubland Free Roam|",
				"Stubland Valley|Stubland Morning Stopper|" + valleySave,
				"Stubland Valley|Stubland Quick Drive|");

		ScenarioLister.main(new String[0]);
		JFrame f = null;
		List<String> rows = new ArrayList<>();
		try {
			// the table fills while the routes and scenarios are read
			for (int i = 0; i < 400 && !rows.equals(expected); i++) {
				Thread.sleep(25);
				for (Frame w : Frame.getFrames()) {
					// Frames are searched anew each round because the window appears only after
					// main has returned.
					if (w.isShowing() && "Display Scenarios".equals(w.getTitle())) {
						f = (JFrame) w;
					}
				}
				if (f != null) {
					JTable t = table(f.getContentPane());
					// invokeAndWait blocks until rows is refilled, so the loop condition sees the
					// complete list.
					SwingUtilities.invokeAndWait(() -> rows(t, rows));
				}
			}
			assertEquals(expected, rows);
		} finally {
			if (f != null) {
				SwingUtilities.invokeAndWait(f::dispose);
			}
		}
	}

	private static String saved(Path scenario) throws Exception {
		// Must produce the same text as column 3 of the table, in the local time zone.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Files.getLastModifiedTime(scenario.resolve("CurrentSave.bin")).toMillis()));
	}

	private static JTable table(Container c) {
		for (Component child : c.getComponents()) {
			// Depth-first search; the first JTable met in component order is returned, or null if
			// there is none.
			JTable found = child instanceof JTable ? (JTable) child : child instanceof Container ? table((Container) child) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Route | scenario name without its colour markup | last save time, sorted. */
	private static void rows(JTable t, List<String> rows) {
		rows.clear();
		for (int row = 0; row < t.getRowCount(); row++) {
			// Column 2 is not compared. The regex drops every tag, so "<html><b>X</b></html>"
			// becomes "X".
			rows.add(t.getValueAt(row, 0) + "|" + String.valueOf(t.getValueAt(row, 1)).replaceAll("<[^>]*>", "") + "|" + t.getValueAt(row, 3));
		}
		// Natural String order, which sorts by route name and then by scenario name, as the
		// expected list is written.
		rows.sort(null);
	}
}
