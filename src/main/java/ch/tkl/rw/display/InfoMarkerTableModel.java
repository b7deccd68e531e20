/*
 * Presents an observable list of info markers as a two-column Swing table showing message and type
 * under localised headers. Rows come from the list given to the constructor.
 */
package ch.tkl.rw.display;

import ch.tkl.rw.marker.InfoMarker;
import ch.tkl.utils.Resources;

import com.jgoodies.binding.adapter.AbstractTableAdapter;
import com.jgoodies.common.collect.ObservableList;

public class InfoMarkerTableModel extends AbstractTableAdapter<InfoMarker> {
    private static final long serialVersionUID = 1L;
    private static final String[] columnNames = { Resources.L("InfoMarker.Message.text"), Resources.L("InfoMarker.Type.text") };

    public InfoMarkerTableModel(ObservableList<InfoMarker> infoMarkers) {
        super(infoMarkers, columnNames);
    }

    @Override
    public String getColumnName(int column) {
        return columnNames[column];
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        InfoMarker im = getRow(rowIndex);
        // Column indexes follow the order of columnNames. Any other index yields placeholder text
        // containing the index instead of throwing.
        switch (columnIndex) {
        case 0:
            return im.getMessage();
        case 1:
            return im.getType();
        default:
            return "Unbekannte Spalte " + columnIndex;
        }
    }
}
