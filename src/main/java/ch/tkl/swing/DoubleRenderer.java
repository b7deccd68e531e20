package ch.tkl.swing;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renderer for double tabble colums (uses {@link String#format(String, Object...)} for rendering).
 */
public class DoubleRenderer extends DefaultTableCellRenderer {
	private static final long serialVersionUID = 1L;
	private String format;
	public DoubleRenderer(String format) {
		this.format = format;
		setHorizontalAlignment(SwingConstants.RIGHT);
	}
	@Override
	protected void setValue(Object value) {
		// Null cells render empty; other values go through the format, e.g. "%.2f" shows 3.14159
		// as "3.14".
		setText(value==null ? "" : String.format(format, value));
	}
}
