package ch.tkl.swing;

import java.util.function.Function;

/**
 * Helper class for TableAdapter. A single column in an {@link TableAdapter}, having a name, a {@link Class} and an
 * extractor that takes the table row in the list and calculates the column value.
 */

public class TableColumn<T, C> {

	private String name;
	private Class<C> columnClass;
	private Function<T, ? extends C> extractor;

	/**
	 * Shorthand for the constructor, suited to static import.
	 */
	public static <T, C> TableColumn<T, C> tc(String title, Class<C> columnClass,
			Function<T, ? extends C> extractor) {
		return new TableColumn<>(title, columnClass, extractor);
	}

	public TableColumn(String name, Class<C> columnClass, Function<T, ? extends C> extractor) {
		this.name = name;
		this.columnClass = columnClass;
		this.extractor = extractor;
	}

	/**
	 * This is the declared class. The extractor may return a subtype of it.
	 */
	public Class<?> getColumnClass() {
		return columnClass;
	}

	public String getName() {
		return name;
	}

	/**
	 * The extractor runs on every call and receives the row element as given.
	 */
	public C extract(T t) {
		return extractor.apply(t);
	}

}
