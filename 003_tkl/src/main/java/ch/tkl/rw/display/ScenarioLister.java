package ch.tkl.rw.display;

import ch.tkl.rw.BaseSettings;
import ch.tkl.rw.routes.RouteStore;
import ch.tkl.swing.Subscriber;
import ch.tkl.utils.Settings;

import com.jgoodies.common.collect.ArrayListModel;
import com.jgoodies.common.collect.ObservableList;

import java.awt.BorderLayout;
import java.awt.Component;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.SwingUtilities;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.table.DefaultTableCellRenderer;

public class ScenarioLister {

	
	/**
	 * Stays null if the file system cannot be created; startup continues after the stack trace.
	 */
	private static FileSystem rwFsProvider;
	public static void main(String[] args) {
		Settings.loadSettings("RWInfo");
		if (RWDSettings.registerDefaults()) {
			Settings.saveSettings();
		}
		final String rwDir = Settings.get(BaseSettings.RW_DIR);
		Map<String, Object> env = new HashMap<>();
        env.put ("RW_DIR", rwDir);
        try {
			// Needs an installed provider for the rw scheme; the game directory is passed to it as
			// RW_DIR.
			rwFsProvider = FileSystems.newFileSystem(new URI("rw:///"), env);
		} catch (IOException | URISyntaxException e) {
			e.printStackTrace();
		}
		ScenarioLister lister = new ScenarioLister();
		// The frame is built on the event thread while scanning starts at once on the main thread,
		// so scenarios may arrive before the table exists.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				lister.swingMain();
			}
		});
		lister.scanScenarios();
	}
	
	protected void swingMain() {
		createFrame();
	}

	/**
	 * Five worker threads shared by the RouteStore for reading routes and scenarios.
	 */
	private ExecutorService es= Executors.newFixedThreadPool(5);
	private JFrame f;
	private RouteStore rs=new RouteStore(es);
	private ObservableList<Scenario> scenarios = new ArrayListModel<Scenario>();
	
	private void createFrame() {
		f = new JFrame();
		f.setTitle("Display Scenarios");
		f.setBounds(50, 50, 1330, 1010);
		ScenarioTableModel stm = new ScenarioTableModel(scenarios);
		JTable table = new JTable(stm);
		JScrollPane sp = new JScrollPane(table);
		table.setFillsViewportHeight(true);
		table.setAutoCreateRowSorter(true);
		// Sorted by last save time, newest first; "yyyy-MM-dd HH:mm:ss" strings sort like the
		// dates, and empty ones end up last.
		table.getRowSorter().setSortKeys(Collections.singletonList(
				new RowSorter.SortKey(3, SortOrder.DESCENDING)));
		table.setDefaultRenderer(String.class, new DefaultTableCellRenderer() {

			private static final long serialVersionUID = 1L;

			@Override
			public Component getTableCellRendererComponent(
					JTable table, Object value, boolean isSelected,
					boolean hasFocus, int row, int column) {
				JLabel result = (JLabel) super.getTableCellRendererComponent(table, value, isSelected,
						hasFocus, row, column);
				// View indices are converted because sorting and column moves change them; the
				// model expects model indices.
				result.setToolTipText(stm.getTooltipAt(table.convertRowIndexToModel(row), table.convertColumnIndexToModel(column)));
				return result;
			}});
		f.add(sp, BorderLayout.CENTER);
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		f.setVisible(true);
		
	}

	private void scanScenarios() {
		ObservableList<RouteInfo> routes = new ArrayListModel<>();
		Subscriber<Scenario> scenarioSubscriber = new Subscriber<Scenario>() {

			@Override
			public void process(List<Scenario> items) {
				for (Scenario s : items) {
					// binarySearch returns -(insertion point)-1 for a new element, e.g. -3 gives
					// index 2, keeping the list sorted by SCENARIO_COMPARATOR. A name and id pair
					// must arrive only once: for an existing one i >= 0 and -i-1 is negative,
					// which add rejects.
					int i = Collections.binarySearch(scenarios, s, Scenario.SCENARIO_COMPARATOR);
					scenarios.add(-i-1, s);
				}
			}
		};
		// Registered before scanRoutes so every route added to the list starts reading its
		// scenarios.
		routes.addListDataListener(new ListDataListener() {
			
			@Override
			public void intervalRemoved(ListDataEvent e) {}
			
			@Override
			public void intervalAdded(ListDataEvent e) {
				int min = e.getIndex0();
				int max = e.getIndex1();
		        
		        // index1 is inclusive
		        for (int i=min; i <= max; i++) {
		        	rs.readScenarios(scenarioSubscriber, routes.get(i));
		        }
				
				
			}
			
			@Override
			public void contentsChanged(ListDataEvent e) {
			
				
			}
		});
		rs.scanRoutes(routes);
		
	}
	
	



	
}
