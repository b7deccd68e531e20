package ch.tkl.rw.graphics;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Stroke;
import java.util.HashMap;
import java.util.Map;

public class DrawConfigs {
	/**
	 * The thinner stroke is for plain track and platforms. The thicker one is for destinations and
	 * sidings.
	 */
	private static final Stroke STROKE0 = new BasicStroke(1.2f);
	private static final Stroke STROKEM = new BasicStroke(1.3f);
	private static final Color DESTINATION_COLOR = new Color(0xCC, 0x66, 0x00);

	/**
	 * Shared and mutable: putConfig on DEFAULT affects every caller using it.
	 */
	public static DrawConfigs DEFAULT = new DrawConfigs();
	static {
		// Only five styles get a default. Grid lines and MarkerText have no entry.
		DEFAULT.putConfig(DrawStyle.TrackRibbon, new DrawConfig(Color.WHITE,
				null, STROKE0, null));
		DEFAULT.putConfig(DrawStyle.Destination, new DrawConfig(DESTINATION_COLOR,
				null, STROKEM, null));
		DEFAULT.putConfig(DrawStyle.Siding, new DrawConfig(Color.YELLOW, null,
				STROKEM, null));
		DEFAULT.putConfig(DrawStyle.Platform, new DrawConfig(Color.GREEN, null,
				STROKE0, null));
		DEFAULT.putConfig(DrawStyle.Unknown, new DrawConfig(Color.RED, null,
				STROKE0, null));
	}

	private Map<DrawStyle, DrawConfig> configs = new HashMap<>();

	public void putConfig(DrawStyle style, DrawConfig config) {
		configs.put(style, config);
	}

	/**
	 * Returns null for a style with no config.
	 */
	public DrawConfig get(DrawStyle style) {
		return configs.get(style);
	}
}
