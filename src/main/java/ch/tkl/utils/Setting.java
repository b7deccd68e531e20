/*
 * Names one setting; key() gives the string under which Settings stores it.
 */
package ch.tkl.utils;

public interface Setting {

    String key();
}
