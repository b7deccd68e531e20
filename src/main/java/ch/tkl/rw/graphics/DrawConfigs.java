/*
 * Holds one DrawConfig per DrawStyle in a map, and DEFAULT is filled with five styles in the
 * static block. get returns null for a style without a config, and putConfig replaces any earlier
 * config for the same style.
 */
package ch.tkl.rw.graphics;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Stroke;
import java.util.HashMap;
import java.util.Map;

public class DrawConfigs {
    private static final Stroke STROKE0 = new BasicStroke(1.2f);
    private static final Stroke STROKEM = new BasicStroke(1.3f);

    private static final Color DESTINATION_COLOR = new Color(204, 102, 0);

    /**
     * The strokes and colour above are declared first, so they are already set when the static
     * block below uses them.
     */
    public static final DrawConfigs DEFAULT = new DrawConfigs();
    static {
        DEFAULT.putConfig(DrawStyle.TrackRibbon, new DrawConfig(Color.WHITE, null, STROKE0, null));
        DEFAULT.putConfig(DrawStyle.Destination, new DrawConfig(DESTINATION_COLOR, null, STROKEM, null));
        DEFAULT.putConfig(DrawStyle.Siding, new DrawConfig(Color.YELLOW, null, STROKEM, null));
        DEFAULT.putConfig(DrawStyle.Platform, new DrawConfig(Color.GREEN, null, STROKE0, null));
        DEFAULT.putConfig(DrawStyle.Unknown, new DrawConfig(Color.RED, null, STROKE0, null));
    }

    private Map<DrawStyle, DrawConfig> configs = new HashMap<>();

    public void putConfig(DrawStyle ds, DrawConfig dc) {
        configs.put(ds, dc);
    }

    public DrawConfig get(DrawStyle ds) {
        return configs.get(ds);
    }
}
