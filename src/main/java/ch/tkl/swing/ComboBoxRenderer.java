/*
 * Renders list and combo-box cells with one reused label, copying the list's selection or normal
 * colours and its font, then taking text and tooltip from a DisplayNameExtractor or, without one,
 * from String.valueOf.
 */
package ch.tkl.swing;

import ch.tkl.utils.Resources;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

public class ComboBoxRenderer<T> implements ListCellRenderer<T> {
	private JLabel renderer = new JLabel();
	private DisplayNameExtractor<T> dnt;

	public ComboBoxRenderer(DisplayNameExtractor<T> dnt) {
		// Opaque so that the background colours set for each cell are actually painted.
		renderer.setOpaque(true);
		this.dnt = dnt;
	}

	public Component getListCellRendererComponent(JList<? extends T> list,
			T value, int index, boolean isSelected, boolean cellHasFocus) {
		if (isSelected) {
			renderer.setBackground(list.getSelectionBackground());
			renderer.setForeground(list.getSelectionForeground());
		} else {
			renderer.setBackground(list.getBackground());
			renderer.setForeground(list.getForeground());
		}

		renderer.setFont(list.getFont());

		if (dnt != null) {
			renderer.setText(dnt.convertToDisplayString(value));
			renderer.setToolTipText(dnt.getTooltipText(value));
		} else {
			renderer.setText(String.valueOf(value));
		}
		return renderer;
	}

	public static DisplayNameExtractor<?> localizedNameExtractor() {
		return new DisplayNameExtractor<Object>() {
			public String convertToDisplayString(Object e) {
				// Looks up the value's string plus a suffix, e.g. value OPEN uses the keys
				// OPEN.text and OPEN.tooltip.
				return Resources.get().getLocalized(e.toString() + ".text");
			}

			public String getTooltipText(Object e) {
				return Resources.get().getLocalized(e.toString() + ".tooltip");
			}
		};
	}

}
