/*
 * Static Swing helpers for localized menus, global font size, table row heights and column widths,
 * and window geometry kept across runs. Window state is a map keyed by component name, loaded once
 * from winprops.xml under the APPDATA folder and the app name, updated by listeners whenever a
 * tracked window moves, resizes or closes, and written back by a shutdown hook. initBounds must be
 * called to restore a window and attach those listeners.
 */
package ch.tkl.swing;

import ch.tkl.utils.Resources;
import ch.tkl.utils.Settings;
import ch.tkl.utils.Utils;

import com.jgoodies.common.swing.MnemonicUtils;

import java.awt.Component;
import java.awt.Font;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import org.jdesktop.application.session.WindowProperty;
import org.jdesktop.application.utils.SwingHelper;
import org.slf4j.Logger;

public class SwingUtils {
	private static Logger logger = Utils.makeLogger();
	private static boolean smallScreen;
	private static Rectangle stdBounds;
	/**
	 * Null until initProps runs; the values are session states from WindowProperty.
	 */
	private static Map<String,Object> windowProps = null;

	static {
	      // Measures the first screen device only; a width of 1280 or less, e.g. 1280 by 1024,
	      // counts as a small screen.
	      GraphicsEnvironment ge = GraphicsEnvironment 
	          .getLocalGraphicsEnvironment();
	      GraphicsDevice std = ge.getScreenDevices()[0];
	      stdBounds = std.getDefaultConfiguration().getBounds();
	      smallScreen = stdBounds.getWidth() <= 1280;
	}

	/**
	 * Does nothing; it only carries the localized name and mnemonic for createMenu.
	 */
	private static class NoAction extends AbstractAction {
		private static final long serialVersionUID = 1L;

		@Override
		public void actionPerformed(ActionEvent e) {
		}
	}

	static public JMenu createMenu(String name) {
		javax.swing.Action action = new NoAction();
		MnemonicUtils.configure(action, Resources.get().getLocalized(name + ".text"));
		return new JMenu(action);
	}

	static public void changeDefaultFontSize(int fontSize) {
		for(Map.Entry<Object, Object> entry : UIManager.getDefaults().entrySet()) {
			Object key = entry.getKey();
			// UIManager.get resolves lazy default values that the raw entry value may still hold.
			Object value = UIManager.get(key);

			if(value instanceof FontUIResource) {
				FontUIResource fr = (FontUIResource) value;
				FontUIResource f = new FontUIResource(fr.getFamily(),
						fr.getStyle(),  fontSize);
				UIManager.put (key, f);
			}
		}
	}

	static public void changeDefaultRowHeights(JTable ... tables) {
		Font font = UIManager.getFont("Table.font");
		JLabel l = new JLabel("XXXg");
		l.setFont(font);
		// Uses the height of a sample with tall and descending letters in the table font, plus 3
		// pixels, e.g. a 16-pixel label gives rows of 19.
		int rowHeight = (int)l.getPreferredSize().getHeight() + 3;
		for(JTable table : tables) {
			table.setRowHeight(rowHeight);
		}
	}

	static private void initProps() {
		// Later calls return here, so the shutdown hook is registered only once.
		if (windowProps != null) {
			return;
		}
		String appData = System.getenv("APPDATA");
		Path p = Paths.get(appData, Settings.getAppName(), "winprops.xml");
		// Registered before the file check, so state is saved even when none was loaded.
		Runtime.getRuntime().addShutdownHook(new Thread() {
			@Override
			public void run() {
				saveProps();
			}
		});

		if (!Files.isReadable(p)) {
			windowProps = new HashMap<>();
			return;
		}
		try (XMLDecoder decoder = new XMLDecoder(Files.newInputStream(p))) {
			windowProps = (Map<String, Object>)decoder.readObject();
			if (windowProps == null) {
				windowProps = new HashMap<>();
			}
		} catch (IOException | ArrayIndexOutOfBoundsException e) {
			// XMLDecoder signals an empty or exhausted stream with ArrayIndexOutOfBoundsException;
			// either failure starts from an empty map.
			logger.warn("Could not restore old window state, " + 
					"resetting window state", e);
			windowProps = new HashMap<>();
		}

	}


	/**
	 * Overwrites the file with the whole map; any IOException, such as a missing folder, is only
	 * logged.
	 */
	static private void saveProps() {
		String appData = System.getenv("APPDATA");
		Path p = Paths.get(appData, Settings.getAppName(), "winprops.xml");
		try (XMLEncoder encoder = new XMLEncoder(Files.newOutputStream(p))) {
			encoder.writeObject(windowProps);
		} catch (IOException e) {
			logger.warn("Could not save window state", e);
		}
	}

	private static WindowListener WL = new WindowAdapter() {
		public void windowClosing(WindowEvent e) {
			saveBounds(e.getWindow());
		}
	};

	/**
	 * Recording on every move and resize keeps the map current for the shutdown hook.
	 */
	private static ComponentListener CL = new ComponentAdapter() {
		@Override
		public void componentMoved(ComponentEvent e) {
			saveBounds(e.getComponent());
		}
		
		@Override
		public void componentResized(ComponentEvent e) {
			saveBounds(e.getComponent());
		}
	};
	
	static public void initBounds(Window f) {
		initProps();
		// Windows sharing a name share one saved entry.
		Object state = windowProps.get(f.getName());
		if (state != null) {
			new WindowProperty().setSessionState(f, state);
		}
		f.addWindowListener(WL);
		f.addComponentListener(CL);
	}

	static public void initBounds(Window f, int x, int y, int width, int height) {
		initProps();
		// Oversized requests on a small screen take the whole first screen; otherwise the request
		// is clipped to it, e.g. on a 1920 by 1080 screen at the origin, (100,100,2000,900)
		// becomes (100,100,1820,900).
		if (smallScreen && (width > stdBounds.width || height > stdBounds.height)) {
			f.setBounds(stdBounds);
		} else {
			f.setBounds(stdBounds.intersection(new Rectangle(x, y, width, height)));
		}
		// Saved state is applied after the default bounds, so it overrides them.
		Object state = windowProps.get(f.getName());
		if (state != null) {
			new WindowProperty().setSessionState(f, state);
		}
		f.addWindowListener(WL);
		f.addComponentListener(CL);
	}
	
	static public void saveBounds(Component c) {
		initProps();
		if (c instanceof JFrame) {
			JFrame f = (JFrame) c;
			// Normal bounds are recorded only while neither maximized bit is set, so the stored
			// normal size is never the maximized one.
			if ((f.getExtendedState() & JFrame.MAXIMIZED_BOTH) == 0) {
				SwingHelper.putWindowNormalBounds(f, f.getBounds());
			}
		}
		windowProps.put(c.getName(), new WindowProperty().getSessionState(c));
	}

	static public void initColumnWidths(JTable... tables) {
		for (JTable t : tables) {
			doInitColumnWidths(t);
		}
	}

	/**
	 * Each column gets the widest preferred width of its header and every cell, e.g. a header of
	 * 40 with cells of 25 and 60 gives 60; the cost grows with rows times columns.
	 */
	static private void doInitColumnWidths(JTable t) {
		TableCellRenderer headerRenderer = t.getTableHeader().getDefaultRenderer();

		for (int curCol=0; curCol < t.getColumnCount(); curCol++) {
			TableColumn col = t.getColumnModel().getColumn(curCol);
			int headerWidth =
				headerRenderer.getTableCellRendererComponent(
						null, col.getHeaderValue(),
						false, false, 0, 0).getPreferredSize().width;
			int cellWidth = headerWidth;
			for (int curRow=0; curRow < t.getRowCount(); curRow++) {
				cellWidth = Math.max(cellWidth,
						t.getCellRenderer(curRow, curCol).getTableCellRendererComponent(
								t,	t.getValueAt(curRow, curCol),
								false, false, curRow, curCol).getPreferredSize().width);
			}
			col.setPreferredWidth(cellWidth);
		}
	}
	
}
