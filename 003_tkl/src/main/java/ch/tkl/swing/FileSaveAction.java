package ch.tkl.swing;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JTextField;

public class FileSaveAction implements ActionListener {
	private Component parent;
	private JTextField tf;
	private JFileChooser fc;
	public FileSaveAction(Component parent, JTextField tf) {
		this(parent, tf, new JFileChooser());
	}
	public FileSaveAction(Component parent, JTextField tf, JFileChooser fc) {
		this.parent = parent;
		this.tf = tf;
		this.fc = fc;
	}
	@Override
	public void actionPerformed(ActionEvent e) {
		// Non-empty field text seeds the start directory; the working directory applies only when
		// the chooser has none yet.
		if (tf.getText()!=null && tf.getText().length()>0) {
			fc.setCurrentDirectory(new File(tf.getText()));
		} else if (fc.getCurrentDirectory()==null) {
			fc.setCurrentDirectory(new File(System.getProperty("user.dir")));
		}
		// Cancelling leaves the field unchanged.
		if (fc.showSaveDialog(parent) == JFileChooser.APPROVE_OPTION) {
			tf.setText(fc.getSelectedFile().getAbsolutePath());
		}
	}
}
