/*
 * Standalone viewer that lists the scenarios of all routes in a sortable table. main loads the
 * settings and opens a file system for the "rw:" URI with the configured directory. It then queues
 * the frame on the event thread while the scan runs on the calling thread. scanRoutes fills a
 * route list, and each route added triggers readScenarios. The delivered batches are inserted in
 * comparator order into the shared scenarios list that the table model displays.
 */
package ch.tkl.rw.display;

import ch.tkl.rw.BaseSettings;
import ch.tkl.rw.fs.RWFileStore;
import ch.tkl.rw.routes.BlueprintCache;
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

public class ScenarioLister
{
	/**
	 * Set once in main. A failure to open it is only printed, and start-up continues.
	 */
	private static FileSystem rwFileSystem;
	/**
	 * Five worker threads, handed to the route store in the constructor.
	 */
	private ExecutorService es = Executors.newFixedThreadPool(5);
	private JFrame f;
	private RouteStore rs;
	private ObservableList<Scenario> scenarios;
	
	public static void main(String[] args)
	{
		Settings.loadSettings("RWInfo");
		// Settings are saved only when registering defaults reports a change.
		if (RWDSettings.registerDefaults())
		{
			Settings.saveSettings();
		}
		
		String rwDir = Settings.get(BaseSettings.RW_DIR);
		Map<String,Object> env = new HashMap<>();
		env.put("RW_DIR", rwDir);
		
		try
		{
			rwFileSystem = FileSystems.newFileSystem(new URI("rw:///"), env);
		}
		catch (IOException | URISyntaxException e)
		{
			e.printStackTrace();
		}
		
		ScenarioLister lister = new ScenarioLister();
		SwingUtilities.invokeLater(new Runnable()
			{
				@Override
				public void run()
				{
					lister.swingMain();
				}
			});
	
		// Scanning starts without waiting for the frame. Both use the scenarios list created in
		// the constructor.
		lister.scanScenarios();
	}

	protected void swingMain()
	{
		createFrame();
	}

	public ScenarioLister()
	{
		RWFileStore rwfs = new RWFileStore();
		BlueprintCache bpc = new BlueprintCache(rwfs);
		rs = new RouteStore(es, bpc);
		scenarios = new ArrayListModel<>();
	}

	private void createFrame()
	{
		f = new JFrame();
		f.setTitle("Display Scenarios");
		f.setBounds(50, 50, 1330, 1010);
		ScenarioTableModel stm = new ScenarioTableModel(scenarios);
		JTable table = new JTable(stm);
		JScrollPane sp = new JScrollPane(table);

		table.setFillsViewportHeight(true);
		table.setAutoCreateRowSorter(true);
		// The table initially sorts on model column 3 in descending order.
		table.getRowSorter().setSortKeys(Collections.singletonList(new RowSorter.SortKey(3, SortOrder.DESCENDING)));
		table.setDefaultRenderer(String.class, new DefaultTableCellRenderer()
			{
				private static final long serialVersionUID = 1L;

				@Override
				public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
				{
					JLabel result = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
					// Row and column are converted to model indices because sorting and column
					// moves change view positions.
					result.setToolTipText(stm.getTooltipAt(table.convertRowIndexToModel(row), table.convertColumnIndexToModel(column)));
					return result;
				}
			});
		f.add(sp, BorderLayout.CENTER);
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		f.setVisible(true);

	}

	private void scanScenarios()
	{
		ObservableList<RouteInfo> routes = new ArrayListModel<>();
		
		Subscriber<Scenario> scenarioSubscriber = new Subscriber<Scenario>()
			{
				@Override
				public void process(List<Scenario> items)
				{
					for (Scenario s:items)
					{
						// For a scenario not yet in the list, binarySearch returns -(insertion
						// point)-1, so -i-1 is the sorted position. For example, i = -3 inserts at
						// index 2, which keeps the list ordered.
						int i = Collections.binarySearch(scenarios, s, Scenario.SCENARIO_COMPARATOR);
						scenarios.add(-i-1, s);
					}
				}
			};
			
		routes.addListDataListener(new ListDataListener()
			{
				
				@Override
				public void intervalRemoved(ListDataEvent e)
				{
				}
				
				@Override
				public void intervalAdded(ListDataEvent e)
				{
					// The event range is inclusive: index0 2 and index1 4 start reads for three
					// routes.
					int min = e.getIndex0();
					int max = e.getIndex1();
					for (int i=min; i<=max; i++)
					{
						rs.readScenarios(scenarioSubscriber, routes.get(i));
					}
				}
				
				@Override
				public void contentsChanged(ListDataEvent e)
				{
				}
			});
			
		rs.scanRoutes(routes);
			
	}

}
