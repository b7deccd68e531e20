/*
 * Holds a single blueprint reference for a theme.
 */
package ch.tkl.rw.types;

public class ThemeCollection {

  private BlueprintLibrary.AbsoluteBlueprintID themeID;
}
