package ch.tkl.rw.display;

import ch.tkl.rw.routes.RouteStore;
import ch.tkl.swing.FileSaveAction;
import ch.tkl.swing.GenericActionMap;
import ch.tkl.swing.Subscriber;
import ch.tkl.utils.CsvWriter;
import ch.tkl.utils.Resources;

import com.jgoodies.common.collect.ArrayListModel;
import com.jgoodies.common.collect.ObservableList;
import com.jgoodies.forms.builder.ButtonBarBuilder;
import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dimension;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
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

public class ScenarioExporter {
	private JFrame f;
	private ArrayListModel<RouteInfo> routes;
	private JTextField tFile;
	
	private JDialog d;
	private RouteStore rs;
	private JLabel progress;
	
	
	public ScenarioExporter(JFrame f, ArrayListModel<RouteInfo> routes, RouteStore rs) {
		this.f = f;
		this.routes = routes;
		this.rs = rs;
	}
	
	public void export() {
		showDialog();
	}

	private void showDialog() {
		d = new JDialog(f);
		d.setModal(true);
		d.setTitle(Resources.L("ScenarioExport.title"));
		// Five columns: label, gap, growing field, gap, button; the button bar below spans all
		// five.
		DefaultFormBuilder b = new DefaultFormBuilder(new FormLayout(
				"right:pref,4dlu,fill:pref:grow,4dlu,pref"));
		
		// File
		tFile = new JTextField(40);
		JButton bRwDir = new JButton("...");
		JFileChooser fc = new JFileChooser();
		fc.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
		// Directories are accepted so the chooser can navigate into them.
		fc.setFileFilter(new FileFilter() {
			@Override
			public boolean accept(File f) {
				if (f.isDirectory()) {
					return true;
				}
				return f.getName().toLowerCase().endsWith(".csv");
			}
			@Override
			public String getDescription() {
				return "CSV-Files";
			}
		});
		bRwDir.addActionListener(new FileSaveAction(f, tFile, fc));
		b.append(Resources.L("ScenarioExport.file"), tFile, bRwDir);
		
		ActionMap am = new GenericActionMap(this);
		ButtonBarBuilder bb = new ButtonBarBuilder();
		bb.addGlue();
		JButton ok = new JButton(am.get("ok"));
		bb.addButton(ok);
		bb.addUnrelatedGap();
		bb.addButton(am.get("cancel"));
		b.append(bb.getPanel(), 5);
		
		d.getRootPane().setDefaultButton(ok);
		
		JPanel panel = b.getPanel();
		panel.setBorder(new EmptyBorder(5, 5, 5, 5));
		d.getContentPane().add(panel);
		d.pack();
		d.setLocationRelativeTo(f);
		// The dialog is modal, so this blocks until ok or cancel hides it.
		d.setVisible(true);
		
	}
	@ch.tkl.swing.Action
	public void ok() {
		String fn = tFile.getText();
		if (fn.length() == 0) {
			JOptionPane.showMessageDialog(d, Resources.L("ScenarioExport.noFile.message"),
					Resources.L("ScenarioExport.noFile.title"), JOptionPane.ERROR_MESSAGE);
			return;
		}
		// An existing file needs confirmation; only the Cancel answer aborts, closing the
		// confirmation continues.
		if (Files.exists(Paths.get(fn))) {
			if (JOptionPane.showConfirmDialog(d, Resources.L("Confirm.overwrite.message", fn), 
					Resources.L("Confirm.overwrite.title") ,JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE)==JOptionPane.CANCEL_OPTION) {
				return;
			}
		}
		
		// Hiding the input dialog ends the modal wait in showDialog; d then refers to the progress
		// dialog, so cancel and doExport act on that one.
		d.setVisible(false);
		d = createProgressDialog();
		d.setVisible(true);
		// Reading waits on every route's future, so it runs off the event thread to keep the
		// progress label updating.
		new Thread() {
			@Override
			public void run() {
				doExport();
			}
		}.start();
		
	}

	private JDialog createProgressDialog() {
		JDialog r = new JDialog(f);
		r.setModal(false);
		r.setTitle(Resources.L("ScenarioExport.title"));
		// The label is widened to twice its initial size so larger counts still fit.
		progress = new JLabel(Resources.L("ScenarioExport.countLabel", 0));
		Dimension dim = progress.getPreferredSize();
		progress.setPreferredSize(new Dimension(2*dim.width, dim.height+20)); 
		progress.setHorizontalAlignment(JLabel.CENTER);
		r.getContentPane().add(progress);
		r.pack();
		r.setLocationRelativeTo(f);
		return r;
		
	}

	@ch.tkl.swing.Action
	public void cancel() {
		d.setVisible(false);
	}

	/**
	 * Scenarios are read on this thread; writing the file and the dialogs happen on the event
	 * thread.
	 */
	private void doExport() {
		ObservableList<Scenario> scenarios = readScenarios();
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				exportScenarios(scenarios);
				d.setVisible(false);
				JOptionPane.showMessageDialog(d, Resources.L("ScenarioExport.completed.message"), 
						Resources.L("ScenarioExport.completed.title"), JOptionPane.INFORMATION_MESSAGE);
			}
		});
	}

	private ObservableList<Scenario> readScenarios() {
		ObservableList<Scenario> scenarios = new ArrayListModel<>();
		Subscriber<Scenario> scenarioSubscriber = new Subscriber<Scenario>() {

			@Override
			public void process(List<Scenario> items) {
				// Called once per delivered batch; the label shows the running total.
				scenarios.addAll(items);
				progress.setText(Resources.L("ScenarioExport.countLabel", scenarios.size()));
			}
		};
		List<Future<Object>> futures = new ArrayList<>();
		for (RouteInfo r: routes) {
			futures.add(rs.readScenarios(scenarioSubscriber, r));
		}
		// Waits for all routes; a failing route is printed and skipped, so the file holds whatever
		// was read.
		for (Future<Object> f: futures) {
			try {
				f.get();
			} catch (InterruptedException | ExecutionException e) {
				e.printStackTrace();
			}
		}
		return scenarios;
		
	}

	private void exportScenarios(ObservableList<Scenario> scenarios) {
		try (CsvWriter pw = new CsvWriter(new PrintWriter (new File(tFile.getText())))) {
			// Header order must match the values printed for each row.
			pw.print("Route Id", "Route Name", "Scenario Id","Scenario Name","Scenario Type");
			for (Scenario s: scenarios) {
				RouteInfo r =s .getRoute();
				pw.print(r.getRouteId(), r.getRouteName(), s.getScenarioId(), s.getName(), s.getScenarioClass());
			}
		}
		catch (IOException e) {
			// write errors are ignored
		}
		
	}

	
}
