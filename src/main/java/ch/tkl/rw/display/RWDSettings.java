/*
 * Setting keys for the display options; each enum constant carries the string key it is stored
 * under.
 */
package ch.tkl.rw.display;

import ch.tkl.utils.Setting;
import ch.tkl.utils.Settings;

import java.awt.Color;

public enum RWDSettings implements Setting {
  CWC_DELAY("CopyWorldCoordinates.delay"),
  CWC_PLAYSOUND("CopyWorldCoordinates.playSound"),
  CWC_SOUND("CopyWorldCoordinates.sound"),
  TILE_COLOR("TileColor");

  private final String key;

  private RWDSettings(String key) {
    this.key = key;
  }

  @Override
  public final String key() {
    return key;
  }

  /**
   * The non-short-circuit |= registers all four defaults and returns true if any registration
   * returned true. The delay default of 30 is in tenths of a second.
   */
  public static boolean registerDefaults() {
    boolean result = false;
    result |= Settings.registerDefault(CWC_DELAY, "30");
    result |= Settings.registerDefault(CWC_PLAYSOUND, "true");
    result |= Settings.registerDefault(CWC_SOUND, System.getenv("windir") + "\\Media\\Windows Ding.wav");
    result |= Settings.registerDefault(TILE_COLOR, new Color(64, 32, 0));
    return result;
  }
}
