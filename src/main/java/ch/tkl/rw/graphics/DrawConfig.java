/*
 * Immutable bundle of foreground and background colours, stroke and font used when painting one
 * style.
 */
package ch.tkl.rw.graphics;

import java.awt.Color;
import java.awt.Font;
import java.awt.Stroke;

public class DrawConfig {
	private final Color fg;
	private final Color bg;
	private final Stroke s;
	private final Font f;

	public DrawConfig(Color fg, Color bg, Stroke s, Font f) {
		this.fg = fg;
		this.bg = bg;
		this.s = s;
		this.f = f;
	}

	public Color getBg() {
		return bg;
	}

	public Color getFg() {
		return fg;
	}

	public Stroke getStroke() {
		return s;
	}

	public Font getFont() {
		return f;
	}

}
