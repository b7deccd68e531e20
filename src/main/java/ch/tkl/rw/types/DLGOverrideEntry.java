/*
 * Theme file entry carrying only a private name override string.
 */
package ch.tkl.rw.types;

public class DLGOverrideEntry extends ThemeFileEntry {
  
  /**
   * <div lang="en">name override</div>
   */
  private java.lang.String name;

}
