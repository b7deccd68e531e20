/*
 * Base weather blueprint whose protected localised display name is shared with subclasses through
 * getDisplayName.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.localisation.UserLocalisedString;

public class WeatherBlueprint implements Blueprint {
  protected UserLocalisedString displayName;

  public UserLocalisedString getDisplayName() {
    return displayName;
  }
}
