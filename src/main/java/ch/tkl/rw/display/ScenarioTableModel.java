/*
 * Adapts an observable list of scenarios to a four-column table of route name, scenario name,
 * class and last save time. It also supplies per-cell tooltips with the route and scenario ids.
 */
package ch.tkl.rw.display;

import com.jgoodies.binding.adapter.AbstractTableAdapter;
import com.jgoodies.common.collect.ObservableList;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ScenarioTableModel extends AbstractTableAdapter<Scenario> {

	private static final long serialVersionUID = 1L;
	/**
	 * SimpleDateFormat is not thread-safe, so each thread gets its own instance.
	 */
	private static final ThreadLocal<SimpleDateFormat> df = new ThreadLocal<SimpleDateFormat>() {
		@Override
		protected SimpleDateFormat initialValue() {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		}
	};
	private static final String[] columnNames = new String[] { "Route", "Scenario", "Type", "Letzte Speicherung" };

	public ScenarioTableModel(ObservableList<Scenario> scenarios) {
		super(scenarios, columnNames);
	}

	@Override
	public String getColumnName(int column) {
		return columnNames[column];
	}

	/**
	 * Every column is reported as String, so the timestamp column also gets the default text
	 * renderer.
	 */
	@Override
	public Class<?> getColumnClass(int columnIndex) {
		return String.class;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		Scenario s = getRow(rowIndex);
		switch (columnIndex) {
		case 0:
			return s.getRoute().getRouteName();
		case 1:
			return s.getRichName();
		case 2:
			return s.getScenarioClass();
		case 3:
			Date ts = s.getLastSavedTimestamp(); 
			// A null timestamp yields an empty cell instead of a formatting error.
			if (ts != null) {
				return df.get().format(ts);
			} 
			return "";
		default:
			return "Unbekannte Spalte " + columnIndex;
		}
	}
	/**
	 * Only the route and scenario columns have tooltips; any other column returns an empty string.
	 */
	public String getTooltipAt(int rowIndex, int columnIndex) {
		Scenario s = getRow(rowIndex);
		switch (columnIndex) {
		case 0:
			return s.getRoute().getRouteId();
		case 1:
			return s.getScenarioId();
		case 2:
			return "";
		case 3:
			return "";
		default:
			return "";
		}
	}
}
