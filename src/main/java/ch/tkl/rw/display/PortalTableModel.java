/*
 * Presents an observable list of portals as a Swing table, with localised headers for the display
 * name and the localised name.
 */
package ch.tkl.rw.display;

import ch.tkl.utils.Resources;

import com.jgoodies.binding.adapter.AbstractTableAdapter;
import com.jgoodies.common.collect.ObservableList;

public class PortalTableModel extends AbstractTableAdapter<Portal> {
    private static final long serialVersionUID = 1L;
    private static final String[] columnNames = { Resources.L("MarkerDialog.DisplayName.text"), Resources.L("MarkerDialog.LocalName.text") };

    public PortalTableModel(ObservableList<Portal> portals) {
        super(portals, columnNames);
    }

    @Override
    public String getColumnName(int column) {
        return columnNames[column];
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        Portal p = getRow(rowIndex);
        // Column 1 shows the English, German or first available localised name, otherwise the
        // display name. Unknown indexes yield placeholder text containing the index.
        switch (columnIndex) {
        case 0:
            return p.getDisplayName();
        case 1:
            return p.getLocalisedName();
        case 2:
            return p.getType();
        default:
            return "Unbekannte Spalte " + columnIndex;
        }
    }
}
