/*
 * Opens a save dialog that starts from the path in the text field. If the field is empty and the
 * chooser has no directory, it starts from the working directory instead. The chosen file's
 * absolute path is written back into the field, and cancelling leaves the field unchanged.
 */
package ch.tkl.swing;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JTextField;

/**
 * ActionListener for opening a save dialog. Fill the specified {@link JTextField} with the selected file name and
 * directory.
 */
public class FileSaveAction implements java.awt.event.ActionListener {

	private Component parent;

	private JTextField tf;
	private JFileChooser fc;

	public FileSaveAction(Component parent, JTextField tf) {
		// The chooser is kept in a field, so it remembers the last directory between clicks.
		this(parent, tf, new JFileChooser());
	}

	public FileSaveAction(Component parent, JTextField tf, JFileChooser fc) {
		this.parent = parent;
		this.tf = tf;
		this.fc = fc;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (tf.getText() != null && tf.getText().length() > 0)
			fc.setCurrentDirectory(new File(tf.getText()));
		else if (fc.getCurrentDirectory() == null)
			fc.setCurrentDirectory(new File(System.getProperty("user.dir")));

		if (fc.showSaveDialog(parent) == JFileChooser.APPROVE_OPTION)
			tf.setText(fc.getSelectedFile().getAbsolutePath());
	}

}
