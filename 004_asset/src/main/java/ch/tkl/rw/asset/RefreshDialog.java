package ch.tkl.rw.asset;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.nio.file.Path;

import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Progress dialog that is made visible as soon as it is constructed.
 */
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
		d.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		d.setLocationRelativeTo(parent);
		d.setLayout(new BorderLayout());
		
		JPanel p = new JPanel();
		p.setLayout(new BoxLayout(p, BoxLayout.PAGE_AXIS));
		lScan = new JLabel("Scanning");
		Dimension s = lScan.getPreferredSize();
		// A fixed 600 px width keeps long paths from resizing the dialog on each update.
		s.width = 600;
		lScan.setPreferredSize(s);
		// Unbounded width lets BoxLayout stretch every label to the panel width, so the centered
		// alignment takes effect.
		Dimension maxSize = new Dimension(Integer.MAX_VALUE, s.height);
		lScan.setMaximumSize(maxSize);
				
		p.add(lScan);
		lTotal = new JLabel("Total blueprints: 0");
		lTotal.setHorizontalAlignment(SwingConstants.CENTER);
		lTotal.setMaximumSize(maxSize);
		p.add(lTotal);
		lNew = new JLabel("New blueprints: 0");
		lNew.setHorizontalAlignment(SwingConstants.CENTER);
		lNew.setMaximumSize(maxSize);
		p.add(lNew);
		d.add(p, BorderLayout.CENTER);
		d.pack();
		d.setVisible(true);
	}

	public void update(Path p, int totalBP, int newBP) {
		lScan.setText(String.format("Scanning %s", p));
		lTotal.setText(String.format("Total bluperints: %d", totalBP));
		lNew.setText(String.format("new bluperints: %d", newBP));
		
	}

	/**
	 * Hides the dialog without disposing it.
	 */
	public void hide() {
		d.setVisible(false);
		
	}

}
