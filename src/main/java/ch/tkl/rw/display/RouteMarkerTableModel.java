/*
 * Adapts an observable list of route markers to a three-column table of name, latitude and
 * longitude, with localized headers.
 */
package ch.tkl.rw.display;

import ch.tkl.utils.Resources;

import com.jgoodies.binding.adapter.AbstractTableAdapter;
import com.jgoodies.common.collect.ObservableList;

public class RouteMarkerTableModel extends AbstractTableAdapter<RouteMarker> {

	private static final long serialVersionUID = 1L;
	private static final String[] columnNames = new String[] {
		Resources.L("MarkerDialog.DisplayName.text"),
		Resources.L("MarkerDialog.Latitude.text"),
		Resources.L("MarkerDialog.Longitude.text"),
	};
		
	public RouteMarkerTableModel(ObservableList<RouteMarker> routeMarkers) {
		super(routeMarkers, columnNames);	
	}

	@Override
	public String getColumnName(int column) {
		return columnNames[column];
	}
	
	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		RouteMarker rm = getRow(rowIndex);
		switch (columnIndex) {
		case 0: 
			// Names of markers outside the route's range are shown in italics; Swing renders text
			// that starts with <html> as HTML, so no closing tags are needed.
			if (rm.isInRange()) {
				return rm.getName();
			}
			return "<html><i>" + rm.getName();
		// Formatted to five decimals with the default locale, for example 47.123456 becomes
		// 47.12346.
		case 1: return String.format("%.5f", rm.getLatitude());
		case 2: return String.format("%.5f", rm.getLongitude());
		default: return "Unbekannte Spalte " + columnIndex;
		}
	}

}
