package ch.tkl.rw.display;

import static ch.tkl.rw.display.TrackMainTest.await;
import static ch.tkl.rw.display.TrackMainTest.find;
import static ch.tkl.rw.display.TrackMainTest.text;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import ch.tkl.rw.StubInstallation;
import ch.tkl.rw.asset.AssetDatabase;

import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import net.coderazzi.filters.gui.TableFilterHeader;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * The asset window as Tools → Asset database of the main window opens it (TrackMain.assetDatabase),
 * on the database its Tools → refresh blueprints filled from stubs/: the stored blueprints with the
 * filter row and Tools → terrain textures. It needs a display.
 */
class AssetDatabaseTest {
	private static AnnotationConfigApplicationContext context;

	@BeforeAll
	static void refreshTheBlueprints() throws Exception {
		assumeFalse(GraphicsEnvironment.isHeadless(), "the asset window needs a display");
		StubInstallation.use();
		context = new AnnotationConfigApplicationContext(AppConfig.class);
		JFrame w = open();
		choose(w, "refreshBlueprints");
		// the status shows the row count once the refresh has listed the 25 stub blueprints
		await(() -> find(w, JLabel.class, l -> "25".equals(l.getText())));
	}

	@AfterAll
	static void stop() throws Exception {
		if (context != null) {
			SwingUtilities.invokeAndWait(() -> Arrays.stream(Window.getWindows()).forEach(Window::dispose));
			context.close();
		}
	}

	/** Closes the windows open so far, opens a new asset window, waits until it lists the database ("Ready"). */
	private static JFrame open() throws Exception {
		AssetDatabase ad = context.getBean(AssetDatabase.class);
		SwingUtilities.invokeAndWait(() -> {
			Arrays.stream(Window.getWindows()).forEach(Window::dispose);
			ad.init();
		});
		JFrame w = await(() -> Arrays.stream(Window.getWindows()).filter(x -> x.isShowing() && "AssetDatabase".equals(x.getName()))
				.map(JFrame.class::cast).findFirst().orElse(null));
		await(() -> find(w, JLabel.class, l -> "Ready".equals(l.getText())));
		return w;
	}

	/** Clicks the menu item of the @Action once the window has enabled it; later, as it may open dialogs. */
	private static void choose(JFrame w, String action) throws Exception {
		JMenuItem item = await(() -> find(w, JMenuItem.class, i -> i.isEnabled() && text(action).equals(i.getActionCommand())));
		SwingUtilities.invokeLater(item::doClick);
	}

	@Test
	void listsTheStoredBlueprintsAndTheFilterRowNarrowsThem() throws Exception {
		JFrame w = open();
		JTable t = find(w, JTable.class, x -> true);
		List<String> names = new ArrayList<>();
		SwingUtilities.invokeAndWait(() -> {
			assertEquals(25, t.getRowCount());
			TableFilterHeader filters = find(w, TableFilterHeader.class, x -> true);
			find((Container) filters.getFilterEditor(2), JTextField.class, x -> true).setText("Stub S");
			for (int i = 0; i < t.getRowCount(); i++) {
				names.add((String) t.getValueAt(i, 2));
			}
		});
		names.sort(null);
		assertEquals(List.of("Stub Shed", "Stub Shunt Signal", "Stub Spawn Point", "Stub Sunny"), names);
	}

	@Test
	void terrainTexturesShowsTheFirstTextureOfTheStoredBlueprint() throws Exception {
		choose(open(), "showTerrainTextures");
		JDialog d = await(() -> Arrays.stream(Window.getWindows()).filter(x -> x.isShowing() && "TerrainTextureViewer".equals(x.getName()))
				.map(JDialog.class::cast).findFirst().orElse(null));
		JLabel tiles = find(d, JLabel.class, l -> l.getIcon() != null && l.getIcon().getIconWidth() == 1280);
		BufferedImage shown = (BufferedImage) ((ImageIcon) tiles.getIcon()).getImage();
		// Meadow Grass, the Wang texture first in Grass: Stub Meadow_B top left, then Stub Meadow_A
		assertEquals(0xFF46962D, shown.getRGB(0, 0));
		assertEquals(0xFF3A8A21, shown.getRGB(1, 0));
		assertEquals(0xFF3C8C28, shown.getRGB(256, 0));
		// Stub Meadow_C (DXT1) at 512,0 and Stub Meadow_D (DXT5) at 256,512: each block's two end colours
		assertEquals(0xFF183C10, shown.getRGB(512, 0));
		assertEquals(0xFF103008, shown.getRGB(513, 0));
		assertEquals(0xFF182800, shown.getRGB(256, 512));
		assertEquals(0xFF083818, shown.getRGB(257, 512));
	}
}
