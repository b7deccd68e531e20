/*
 * Shows a table of track lengths in a dialog owned by a frame. The model starts from a newly
 * constructed TrackLengths and is refilled through setTrackLengths, which also resizes the
 * columns.
 */
package ch.tkl.rw.display;

import ch.tkl.rw.tracks.TrackLengths;
import ch.tkl.swing.DoubleRenderer;
import ch.tkl.swing.SwingUtils;
import ch.tkl.utils.Resources;

import java.awt.BorderLayout;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTable;

public class RouteInfoDialog extends JDialog {

	private static final long serialVersionUID = 1L;
	
	private TrackLengthTableModel tm = new TrackLengthTableModel(new TrackLengths());
	private JTable t;
	
	public RouteInfoDialog(JFrame owner) {
		super(owner);
		init();
	}
	
	private void init() {
		this.setTitle(Resources.L("RouteInfoDialog.title"));
		this.setLayout(new BorderLayout());
		this.setName("RouteInfoDialog");
		
		t = new JTable(tm);
		t.setDefaultRenderer(Double.class, new DoubleRenderer("%,.3f"));
		SwingUtils.changeDefaultRowHeights(t);
		// The header is added by hand because the table sits directly in the content pane, with no
		// scroll pane to supply it.
		this.getContentPane().add(t.getTableHeader(), BorderLayout.PAGE_START);
		this.getContentPane().add(t, BorderLayout.CENTER);
		this.pack();
		this.setLocationRelativeTo(getOwner());
	}
	
	/**
	 * Column widths are recomputed after the data changes, since the new values may need different
	 * widths.
	 */
	public void setTrackLengths(TrackLengths trackLengths) {
		tm.setLineLengths(trackLengths);
		SwingUtils.initColumnWidths(t);
	}
	
	
	
}
