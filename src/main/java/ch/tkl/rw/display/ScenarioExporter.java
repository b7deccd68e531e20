/*
 * Exports the scenarios of a list of routes to a CSV file that the user picks in a modal dialog.
 * export stores the parent frame and the routes, then opens the file dialog. ok checks the name
 * and asks before overwriting. It then swaps the dialog held in d for a non-modal progress dialog
 * and starts a background thread. That thread blocks in readScenarios until all routes are read,
 * then hands the list to the event thread, which writes the file in exportScenarios and reports
 * success or the error. f, d, tFile and progress are shared across these steps, so export must run
 * before ok or cancel.
 */
package ch.tkl.rw.display;

import ch.tkl.rw.routes.RouteStore;
import ch.tkl.swing.Action;
import ch.tkl.swing.FileSaveAction;
import ch.tkl.swing.GenericActionMap;
import ch.tkl.swing.Subscriber;
import ch.tkl.utils.Column;
import ch.tkl.utils.ObjectCsvWriter;
import ch.tkl.utils.Resources;
import ch.tkl.utils.StringColumn;

import com.jgoodies.common.collect.ArrayListModel;
import com.jgoodies.common.collect.ObservableList;
import com.jgoodies.forms.builder.ButtonBarBuilder;
import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dimension;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import javax.swing.ActionMap;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.filechooser.FileFilter;

public class ScenarioExporter
{
	/**
	 * Adds the extra "Scenario.bin" column to the CSV only when Resources.getVersion() returns
	 * "development".
	 */
	private boolean develop = "development".equals(Resources.getVersion());
	private JFrame f;
	private ArrayListModel<RouteInfo> routes;
	private JTextField tFile;
	private JDialog d;
	private RouteStore rs;
	private JLabel progress;

	public ScenarioExporter(RouteStore rs)
	{
		this.rs = rs;
	}

	public void export(JFrame f, ArrayListModel<RouteInfo> routes)
	{
		this.f = f;
		this.routes = routes;
		showDialog();
	}

	private void showDialog()
	{
		d = new JDialog(f);
		d.setModal(true);
		d.setTitle(Resources.L("ScenarioExport.title"));
		DefaultFormBuilder b = new DefaultFormBuilder(new FormLayout("right:pref,4dlu,fill:pref:grow,4dlu,pref"));

		tFile = new JTextField(40);
		JButton bFile = new JButton("...");
		JFileChooser fc = new JFileChooser();
		fc.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
		// Directories stay visible so the user can navigate. Files are listed only when the name
		// ends in .csv in any case, so "Routes.CSV" is shown.
		fc.setFileFilter(new FileFilter()
		{

			@Override
			public boolean accept(File f)
			{
				if (f.isDirectory()) return true;
				return f.getName().toLowerCase().endsWith(".csv");
			}

			@Override
			public String getDescription()
			{
				return "CSV-Files";
			}
		});
		bFile.addActionListener(new FileSaveAction(f, tFile, fc));

		b.append(Resources.L("ScenarioExport.file"), tFile, bFile);

		// The map is built from this object, and the keys "ok" and "cancel" match the @Action
		// methods below.
		ActionMap am = new GenericActionMap(this);
		ButtonBarBuilder bb = new ButtonBarBuilder();
		bb.addGlue();
		JButton ok = new JButton(am.get("ok"));
		bb.addButton(ok);
		bb.addUnrelatedGap();
		bb.addButton(am.get("cancel"));

		// The button bar spans all five layout columns under the file row.
		b.append(bb.getPanel(), 5);
		
		// Pressing Enter in the dialog triggers ok.
		d.getRootPane().setDefaultButton(ok);
 
		JPanel panel = b.getPanel();
		panel.setBorder(new EmptyBorder(5, 5, 5, 5));
		d.getContentPane().add(panel);
		d.pack();
		d.setLocationRelativeTo(f);
		// The dialog is modal, so this call blocks until ok or cancel hides it.
		d.setVisible(true);
	}

	@Action
	public void ok()
	{
		String fn = tFile.getText();
		// An empty name shows an error and leaves the input dialog open for another try.
		if (fn.length() == 0)
		{
			JOptionPane.showMessageDialog(d, Resources.L("ScenarioExport.noFile.message"), Resources.L("ScenarioExport.noFile.title"), JOptionPane.ERROR_MESSAGE);
			return;
		}

		// Cancelling or closing the overwrite confirmation returns while the input dialog is still
		// visible, so the user can pick another name.
		if (Files.exists(Paths.get(fn)) && (JOptionPane.showConfirmDialog(d, Resources.L("Confirm.overwrite.message", fn), Resources.L("Confirm.overwrite.title"), JOptionPane.OK_CANCEL_OPTION,
				JOptionPane.WARNING_MESSAGE) != JOptionPane.OK_OPTION)) return;

		// Hiding the modal input dialog lets the blocked setVisible call in showDialog return.
		d.setVisible(false);

		// From here on d is the progress dialog, so cancel and doExport hide this one instead of
		// the input dialog.
		d = createProgressDialog();
		d.setVisible(true);
		
		// Reading runs off the event thread so the progress dialog can repaint while the routes
		// are read.
		new Thread()
		{
			public void run()
			{
				doExport();
			}
		}.start();
	}

	private JDialog createProgressDialog()
	{
		JDialog r = new JDialog(f);
		r.setModal(false);
		r.setTitle(Resources.L("ScenarioExport.title"));
		// Starts at a count of 0. The width is doubled and the height grows by 20 so that later
		// counts with more digits still fit.
		progress = new JLabel(Resources.L("ScenarioExport.countLabel",0));
		Dimension dim = progress.getPreferredSize();
		progress.setPreferredSize(new Dimension(2*dim.width, dim.height+20));
		progress.setHorizontalAlignment(JLabel.CENTER);
		r.getContentPane().add(progress);
		r.pack();
		r.setLocationRelativeTo(f);
		return r;
	}

	@Action
	public void cancel()
	{
		// Hides whichever dialog d refers to at the moment, the input dialog or the progress
		// dialog.
		d.setVisible(false);
	}

	/**
	 * Blocks until every route has been read. Writing the file and closing the dialog then run on
	 * the event thread. A file that cannot be written is reported instead of the completion.
	 */
	private void doExport()
	{
		ObservableList<Scenario> scenarios = readScenarios();
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				// The progress dialog is hidden before writing, and the messages below are still
				// parented to it.
				d.setVisible(false);
				try
				{
					exportScenarios(scenarios);
				}
				catch (IOException e)
				{
					JOptionPane.showMessageDialog(d, e.getMessage(), Resources.L("ScenarioExport.title"), JOptionPane.ERROR_MESSAGE);
					return;
				}
				JOptionPane.showMessageDialog(d, Resources.L("ScenarioExport.completed.message"), Resources.L("ScenarioExport.completed.title"), JOptionPane.INFORMATION_MESSAGE);
			}
		});
	}

	private ObservableList<Scenario> readScenarios()
	{
		// Filled batch by batch from the subscriber as the route store delivers scenarios.
		final ObservableList<Scenario> scenarios = new ArrayListModel<Scenario>();
		Subscriber<Scenario> scenarioSubscriber = new Subscriber<Scenario>()
		{
			@Override
			public void process(List<Scenario> items)
			{
				scenarios.addAll(items);
				// Shows the running total: batches of 3 and then 5 scenarios make the label show
				// 8.
				progress.setText(Resources.L("ScenarioExport.countLabel", scenarios.size()));
			}
		};
		// Every route is submitted before any is awaited, so the reads can overlap, and the loop
		// below waits for each one in turn.
		List<Future<Object>> futures = new ArrayList<>();
		for (RouteInfo r:routes)
		{
			futures.add(rs.readScenarios(scenarioSubscriber, r));
		}
		for (Future<Object> f:futures)
		{
			try
			{
				f.get();
			}
			catch (InterruptedException | ExecutionException e)
			{
				// A failed or interrupted route is only printed, and the export goes on with the
				// scenarios of the other routes.
				e.printStackTrace();
			}
		}
		return scenarios;
	}

	private void exportScenarios(ObservableList<Scenario> scenarios) throws IOException
	{
		// Column order here sets both the header and the field order of each line.
		List<Column<Scenario>> columns = new ArrayList<>();
		columns.add(new StringColumn<>("Route Id", (s)->s.getRoute().getRouteId()));
		columns.add(new StringColumn<>("Route Name", (s)->s.getRoute().getRouteName()));
		columns.add(new StringColumn<>("Scenario Id", Scenario::getScenarioId));
		columns.add(new StringColumn<>("Scenario Name", Scenario::getName));
		columns.add(new StringColumn<>("Scenario Type", Scenario::getScenarioClass));
		columns.add(new StringColumn<>("Driver Loco", Scenario::getDriverLoco));
		columns.add(new StringColumn<>("LocoClass", Scenario::getLocoClass));
		columns.add(new StringColumn<>("Weather", Scenario::getWeather));
		if (develop)
		{
			// Written as "true" or "false".
			columns.add(new StringColumn<>("Scenario.bin", (s)->Boolean.valueOf(s.hasScenarioBin()).toString()));
		}
		// The file name is read again from tFile and written in the platform default charset.
		// Try-with-resources closes the CSV writer and the PrintWriter even when the write fails.
		try(PrintWriter pw = new PrintWriter(new File(tFile.getText()), Charset.defaultCharset().name()); ObjectCsvWriter<Scenario> cw = new ObjectCsvWriter<>(pw, columns))
		{
			cw.printHeader();
			for (Scenario s:scenarios)
			{
				cw.printLine(s);
			}
			// PrintWriter swallows write failures, so checkError (which also flushes) is the only
			// way to notice them. This turns a failed write into the IOException that doExport
			// reports.
			if (pw.checkError()) throw new IOException("Error writing " + tFile.getText());
		}
	}
}
