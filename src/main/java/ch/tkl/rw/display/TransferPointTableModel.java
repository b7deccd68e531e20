/*
 * Table model over an observable list of transfer points, with three string columns: display name,
 * localised name and type. Cells of points with no covering track marker are italicised through
 * HTML, and their tooltip explains that a track marker must be placed.
 */
package ch.tkl.rw.display;

import ch.tkl.utils.Resources;

import com.jgoodies.binding.adapter.AbstractTableAdapter;
import com.jgoodies.common.collect.ObservableList;

public class TransferPointTableModel extends
		AbstractTableAdapter<TransferPoint> {

	private static final long serialVersionUID = 1L;
	/**
	 * Column headers are resolved once through the resource bundle when the class loads.
	 */
	private static final String[] columnNames = new String[] {
			Resources.L("MarkerDialog.DisplayName.text"),
			Resources.L("MarkerDialog.LocalName.text"),
			Resources.L("MarkerDialog.Type.text") };

	public TransferPointTableModel(ObservableList<TransferPoint> markers) {
		super(markers, columnNames);
	}

	@Override
	public String getColumnName(int column) {
		return columnNames[column];
	}

	@Override
	public Class<?> getColumnClass(int columnIndex) {
		return String.class;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		TransferPoint marker = getRow(rowIndex);
		String text = "";
		switch (columnIndex) {
		case 0:
			text = marker.getDisplayName();
			break;
		
		case 1:
			text = marker.getLocalisedName();
			break;
		case 2:
			text = marker.getType();
			break;
		default:
			text = "Unbekannte Spalte " + columnIndex;
			break;
		}
		// Points with a marker return plain text; the others get HTML italics, which Swing renders
		// in labels.
		if (marker.hasMarker()) {
			return text;
		} else {
			return "<html><i>" + text + "</i>";
		}
	}

	public String getTooltipAt(int rowIndex, int columnIndex) {
		
		TransferPoint marker = getRow(rowIndex);
		if (!marker.hasMarker()) {
			return "This TransferPoint has no TrackMarker. "
					+ "Place a TrackMarker to use it in a scenario";
		}
		// Null means no tooltip for points that already have a marker.
		return null;
	}

}
