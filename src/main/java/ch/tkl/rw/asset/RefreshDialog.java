/*
 * Builds and shows a small progress dialog with three stacked labels: the item being scanned, the
 * total blueprint count and the new blueprint count. The constructor builds the dialog and makes
 * it visible at once. After that, update rewrites all three labels from the values passed in, and
 * hide only makes the dialog invisible. Both touch Swing components, so they belong on the event
 * dispatch thread.
 */
package ch.tkl.rw.asset;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public class RefreshDialog {
	private JDialog d;
	private JLabel lScan;
	private JLabel lTotal;
	private JLabel lNew;

	public RefreshDialog(JFrame parent) {
		createDialog(parent);
		
	}
	
	private void createDialog(JFrame parent) {
		d = new JDialog(parent);
		d.setTitle("Scanning for Blueprints");
		d.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		d.setLocationRelativeTo(parent);
		d.setLayout(new BorderLayout());
		
		JPanel p = new JPanel();
		p.setLayout(new BoxLayout(p, BoxLayout.PAGE_AXIS));
		
		// Current item under processing
		lScan = new JLabel("Scanning");
		// Keeps the label's preferred height but sets its width to 600 pixels, so pack makes the
		// dialog wide enough for long item texts.
		Dimension s = lScan.getPreferredSize();
		s.width = 600;
		lScan.setPreferredSize(s);
		// Shared by all three labels, so each can stretch across the box layout while staying one
		// line high.
		Dimension maxSize = new Dimension(Integer.MAX_VALUE, s.height);
		lScan.setMaximumSize(maxSize);
		p.add(lScan);

		// Total blueprints
		lTotal = new JLabel("Total blueprints: 0");
		lTotal.setHorizontalAlignment(JLabel.CENTER);
		lTotal.setMaximumSize(maxSize);
		p.add(lTotal);

		// New blueprints
		lNew = new JLabel("New blueprints: 0");
		lNew.setHorizontalAlignment(JLabel.CENTER);
		lNew.setMaximumSize(maxSize);
		p.add(lNew);

		d.add(p, BorderLayout.CENTER);
		
		d.pack();
		d.setVisible(true);
	}

	public void update(Object item, int totalBP, int newBP) {
		lScan.setText(String.format("Scanning %s", item));
		lTotal.setText(String.format("Total blueprints: %d", totalBP));
		lNew.setText(String.format("New blueprints: %d", newBP));
	}
	
	/**
	 * Hides the dialog without disposing it.
	 */
	public void hide() {
		d.setVisible(false);
	}
}
