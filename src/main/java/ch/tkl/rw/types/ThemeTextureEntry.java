/*
 * Theme entry with no members of its own, so it carries only the inherited file name.
 */
package ch.tkl.rw.types;

public class ThemeTextureEntry extends ThemeFileEntry {

}
