package ch.tkl.swing;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JTextField;

public class FileSelectAction implements ActionListener {
	private Component parent;
	private JTextField tf;
	private JFileChooser fc;
	public FileSelectAction(Component parent, JTextField tf) {
		this(parent, tf, new JFileChooser());
	}
	public FileSelectAction(Component parent, JTextField tf, JFileChooser fc) {
		this.parent = parent;
		this.tf = tf;
		this.fc = fc;
	}
	@Override
	public void actionPerformed(ActionEvent e) {
		// Non-empty field text sets the start directory; otherwise the working directory is used
		// only if none is set.
		if (tf.getText()!=null && tf.getText().length()>0) {
			fc.setCurrentDirectory(new File(tf.getText()));
		} else if (fc.getCurrentDirectory()==null) {
			fc.setCurrentDirectory(new File(System.getProperty("user.dir")));
		}
		// Only an approved choice replaces the field text.
		if (fc.showOpenDialog(parent) == JFileChooser.APPROVE_OPTION) {
			tf.setText(fc.getSelectedFile().getAbsolutePath());
		}
	}
}
