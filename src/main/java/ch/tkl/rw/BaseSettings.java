/*
 * Defines setting keys for the Setting interface; each constant returns its own string through
 * key().
 */
package ch.tkl.rw;

import ch.tkl.utils.Setting;

public enum BaseSettings implements Setting {
  /**
   * The absolute RailWorks folder.
   */
  RW_DIR("RW_DIR");

  private final String key;

  private BaseSettings(String key) {
    this.key = key;
  }

  @Override
  public final String key() {
    return key;
  }
}
