/*
 * Supplies the visible text and tooltip that ComboBoxRenderer shows for a value.
 */
package ch.tkl.swing;

public interface DisplayNameExtractor<T> {
	String convertToDisplayString(T value);
	String getTooltipText(T value);
}
