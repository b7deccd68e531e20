/*
 * UI theme blueprint holding a localised skin name and a list of theme file entries, initialised
 * empty.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.localisation.UserLocalisedString;

import java.util.ArrayList;
import java.util.List;

public class UIThemeBlueprint implements Blueprint {
	
	private UserLocalisedString skinName;
	private List<ThemeFileEntry> entry = new ArrayList<>();

}
