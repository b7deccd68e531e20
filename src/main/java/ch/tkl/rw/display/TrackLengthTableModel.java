/*
 * Presents TrackLengths as a fixed six-row, three-column Swing table: a localised track-type
 * label, then each row's length in kilometres and in miles; setLineLengths swaps the data and
 * notifies listeners so the table redraws.
 */
package ch.tkl.rw.display;

import ch.tkl.rw.tracks.TrackLengths;
import ch.tkl.rw.types.network.TrackNetworkLineType;
import ch.tkl.utils.Resources;

import javax.swing.table.AbstractTableModel;

public class TrackLengthTableModel extends AbstractTableModel
{
	private static final long serialVersionUID = 1L;
	private static final String []columnNames = new String[]
	{
		"RouteInfoColumn.type", "RouteInfoColumn.km", "RouteInfoColumn.mile"
	};
	private TrackLengths lineLengths;

	public TrackLengthTableModel(TrackLengths lineLengths)
	{
		this.lineLengths=lineLengths;
	}

	public void setLineLengths(TrackLengths lineLengths)
	{
		this.lineLengths=lineLengths;
		fireTableDataChanged();
	}

	public Class<?> getColumnClass(int columnIndex)
	{
		if (columnIndex==0)
			return String.class;
		return Double.class;
	}

	@Override
	public int getColumnCount()
	{
		return 3;
	}

	@Override
	public int getRowCount()
	{
		return 6;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex)
	{
		// Column 0 is the label; columns 1 and 2 divide the stored length, read as metres: 2500
		// gives 2.5 km, and 2500/1609.344, about 1.553, in the mile column.
		if (columnIndex==0)
		{
			// Rows 0-3 follow LineType by ordinal, row 4 is unknown track and row 5 the total.
			if (rowIndex<4)
				return Resources.L("TrackType."+TrackNetworkLineType.PropertyValue.LineType.values()[rowIndex]);
			else if (rowIndex==4)
				return Resources.L("TrackType.Unknown");
			else
				return Resources.L("TrackType.Total");
		}
		else if (columnIndex==1)
			return lineLengths.get(rowIndex)/1000.0;
		else
			return lineLengths.get(rowIndex)/1609.344;
	}

    public String getColumnName(int column)
    {
    	return Resources.L(columnNames[column]);
    }
}
