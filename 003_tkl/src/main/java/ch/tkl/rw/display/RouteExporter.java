package ch.tkl.rw.display;

import ch.tkl.swing.Action;
import ch.tkl.swing.FileSaveAction;
import ch.tkl.swing.GenericActionMap;
import ch.tkl.utils.Resources;

import com.jgoodies.common.collect.ArrayListModel;
import com.jgoodies.forms.builder.ButtonBarBuilder;
import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.layout.FormLayout;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.ActionMap;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.filechooser.FileFilter;

public class RouteExporter {
	private JFrame f;
	private ArrayListModel<RouteInfo> routes;
	private JTextField tFile;
	private JCheckBox cbCalcRouteLength;
	private JDialog d;
	
	public RouteExporter(JFrame f,ArrayListModel<RouteInfo> routes) {
		this.f=f;
		this.routes=routes;
	}
	
	/**
	 * The dialog is modal, so this returns only after ok or cancel hides it.
	 */
	public void export() {
		showDialog();
	}

	private void showDialog() {
		d=new JDialog(f);
		d.setModal(true);
		d.setTitle(Resources.L("RouteExport.title"));
		DefaultFormBuilder b=new DefaultFormBuilder(new FormLayout("right:pref,4dlu,fill:pref:grow,4dlu,pref"));
		tFile=new JTextField(40);
		JButton bRwDir=new JButton("...");
		JFileChooser fc=new JFileChooser();
		fc.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
		fc.setFileFilter(new FileFilter() {
			@Override
			public String getDescription() {
				return "CSV-Files";
			}
			@Override
			public boolean accept(File f) {
				// Directories are accepted so the chooser can navigate into them.
				if (f.isDirectory())
					return true;
				return f.getName().toLowerCase().endsWith(".csv");
			}
		});
		bRwDir.addActionListener(new FileSaveAction(f, tFile, fc));
		b.append(Resources.L("RouteExport.file"),tFile,bRwDir);
		cbCalcRouteLength=new JCheckBox(Resources.L("RouteExport.trackLength"));
		// The buttons take their actions from this object's map under the keys "ok" and "cancel".
		ActionMap am=new GenericActionMap(this);
		ButtonBarBuilder bb=new ButtonBarBuilder();
		bb.addGlue();
		JButton ok=new JButton(am.get("ok"));
		bb.addButton(ok);
		bb.addUnrelatedGap();
		bb.addButton(am.get("cancel"));
		// Spans all five layout columns.
		b.append(bb.getPanel(),5);
		d.getRootPane().setDefaultButton(ok);
		JPanel panel=b.getPanel();
		panel.setBorder(new EmptyBorder(5,5,5,5));
		d.getContentPane().add(panel);
		d.pack();
		d.setLocationRelativeTo(f);
		d.setVisible(true);
	}
	
	@Action
	public void ok() {
		String fn=tFile.getText();
		// An empty path shows an error and leaves the dialog open.
		if (fn.length()==0) {
			JOptionPane.showMessageDialog(d,Resources.L("RouteExport.noFile.message"),Resources.L("RouteExport.noFile.title"),JOptionPane.ERROR_MESSAGE);
			return;
		}
		if (Files.exists(Paths.get(fn))) {
			// Only an explicit Cancel aborts; closing the confirmation returns CLOSED_OPTION and
			// the export goes ahead.
			if (JOptionPane.showConfirmDialog(d,Resources.L("Confirm.overwrite.message",fn),Resources.L("Confirm.overwrite.title"),JOptionPane.OK_CANCEL_OPTION,JOptionPane.WARNING_MESSAGE)==JOptionPane.CANCEL_OPTION)
				return;
		}
		d.setVisible(false);
		// Try-with-resources closes the writer on both success and failure.
		try (PrintWriter pw=new PrintWriter(new File(fn))) {
			pw.println("Route Id,Route Name");
			for (RouteInfo r:routes) {
				// Values are written unquoted, one line per route after the header.
				pw.println(r.getRouteId()+","+r.getRouteName());
			}
		} catch (IOException e) {
			
		}


	}
	
	@Action
	public void cancel() {
		d.setVisible(false);
	}
}
