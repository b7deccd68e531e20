/*
 * Shows an observable list of track markers as a four-column table of display name, localised
 * name, type and length, reading each row through the adapter's getRow.
 */
package ch.tkl.rw.display;

import ch.tkl.utils.Resources;

import com.jgoodies.binding.adapter.AbstractTableAdapter;
import com.jgoodies.common.collect.ObservableList;

public class TrackMarkerTableModel extends AbstractTableAdapter<TrackMarker>
{
	private static final long serialVersionUID = 1L;

	public TrackMarkerTableModel(ObservableList<TrackMarker> trackMarkers)
	{
		super(trackMarkers, columnNames);
	}

	/**
	 * Localised once when the class loads, before the constructor hands it to the adapter, so a
	 * later language change does not reach these headers.
	 */
	private static final String[] columnNames=new String[]
	{
		Resources.L("MarkerDialog.DisplayName.text"),Resources.L("MarkerDialog.LocalName.text"),Resources.L("MarkerDialog.Type.text"),Resources.L("MarkerDialog.Length.text"),
	};

	@Override
	public String getColumnName(int column)
	{
		return columnNames[column];
	}

	@Override
	public Class<?> getColumnClass(int columnIndex)
	{
		// Only the length column is numeric; the others fall back to the adapter's default class.
		if (columnIndex==3)
			return Double.class;
		return super.getColumnClass(columnIndex);
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex)
	{
		TrackMarker tm=getRow(rowIndex);
		switch (columnIndex)
		{
			case 0:	return tm.getDisplayName();
			case 1:	return tm.getLocalisedName();
			case 2:	return tm.getType();
			case 3:	return tm.getLength();
			default: return "Unbekannte Spalte "+columnIndex;
		}
	}
}
