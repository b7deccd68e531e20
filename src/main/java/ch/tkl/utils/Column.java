/*
 * Defines a CSV column: title, per-object value rendering, and escaping.
 */
package ch.tkl.utils;

public interface Column<T> {
    String getTitle();
    
    String extract(T value);
    
    String escape(String s);
}
