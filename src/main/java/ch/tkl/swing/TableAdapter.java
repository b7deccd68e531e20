package ch.tkl.swing;

import com.jgoodies.binding.adapter.ListModelBindable;

import java.util.Arrays;

import javax.swing.ListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.table.AbstractTableModel;

/**
 * An adapter for JTable models.
 *
 * @see javax.swing.table.AbstractTableModel
 */

public class TableAdapter<E> extends AbstractTableModel implements ListModelBindable {

	private static final long serialVersionUID = 1L;

	/**
	 * Field initializers run before the constructor body, so the handler exists when the
	 * constructor calls setListModel. createChangeHandler therefore runs before any subclass
	 * fields are set.
	 */
	private final ListDataListener changeHandler = createChangeHandler();

	private final TableColumn<E, ?>[] columns;

	private ListModel<E> listModel;

	@SafeVarargs
	public TableAdapter(TableColumn<E, ?>... columns) {
		this(null, columns);
	}

	@SafeVarargs
	public TableAdapter(ListModel listModel, TableColumn<E, ?>... columns) {
		this.setListModel(listModel);

		// Null or empty columns are stored as null. The column methods below need at least one
		// column to have been given.
		if (columns == null || columns.length == 0) {
			this.columns = null;
		} else {
			// The array is copied, so later changes to the caller's array do not alter the
			// columns.
			this.columns = Arrays.copyOf(columns, columns.length);
		}
	}

	public ListModel<E> getListModel() {
		return listModel;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void setListModel(ListModel newListModel) {
		ListModel<E> oldListModel = getListModel();
		// Setting the same model again does nothing, which keeps the handler from being registered
		// twice.
		if (oldListModel == newListModel) {
			return;
		}
		if (oldListModel != null) {
			oldListModel.removeListDataListener(changeHandler);
		}
		this.listModel = newListModel;
		// The change event fires after the swap, so listeners re-read every row from the new
		// model.
		fireTableDataChanged();
		if (newListModel != null) {
			newListModel.addListDataListener(changeHandler);
		}
	}

	@Override
	public int getColumnCount() {
		return columns.length;
	}

	@Override
	public String getColumnName(int columnIndex) {
		return columns[columnIndex].getName();
	}

	@Override
	public Class<?> getColumnClass(int columnIndex) {
		return columns[columnIndex].getColumnClass();
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		return columns[columnIndex].extract(getRow(rowIndex));
	}

	@Override
	public final int getRowCount() {
		// A null model is shown as an empty table.
		return (listModel == null) ? 0 : listModel.getSize();
	}

	public final E getRow(int index) {
		// Requires a non-null model and an index in range.
		return listModel.getElementAt(index);
	}

	// ************************************
	// inner classes

	/**
	 * {@link javax.swing.event.ListDataListener} that forwards data changes of the source list model as table model
	 * events.
	 */
	private final class ListDataChangeHandler implements ListDataListener {

		/**
		 * Invoked when a range of rows were added to the source list model. Notify the table listeners about the
		 * added table rows.
		 *
		 * @param evt
		 *            the event that describes the added interval
		 */
		@Override
		public void intervalAdded(ListDataEvent evt) {
			fireTableRowsInserted(evt.getIndex0(), evt.getIndex1());
		}

		/**
		 * Invoked when a range of rows were removed from the source list model. Notify the table listeners about
		 * the removed table rows.
		 *
		 * @param evt
		 *            the event that describes the removed interval
		 */
		@Override
		public void intervalRemoved(ListDataEvent evt) {
			fireTableRowsDeleted(evt.getIndex0(), evt.getIndex1());
		}

		/**
		 * Invoked when the range of rows described by the event has changed in the source list model. Notify the
		 * table listeners about the changed table rows.
		 *
		 * @param evt
		 *            the event that describes the changed interval
		 */
		@Override
		public void contentsChanged(ListDataEvent evt) {
			int firstRow = evt.getIndex0();
			int lastRow = evt.getIndex1();
			fireTableRowsUpdated(firstRow, lastRow);
		}
	}

	/**
	 * Creates and returns a <code>ListDataListener</code> that forwards changes in the source list model to the
	 * table listeners.
	 *
	 * @return a new {@link ListDataListener} that adapts to the source list model
	 */
	protected ListDataListener createChangeHandler() {
		return new ListDataChangeHandler();
	}
}
