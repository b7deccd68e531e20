/*
 * Fits a title and a function to Column: extract hands each row value to the function, and escape
 * quotes the result for a text cell.
 */
package ch.tkl.utils;

import java.util.function.Function;

public class StringColumn<T> implements Column<T> {
    
    private final String title;
    private final Function<T, String> extractor;
    
    public StringColumn(String title, Function<T, String> extractor) {
        this.title = title;
        this.extractor = extractor;
    }

    @Override
    public String getTitle() {
        return title;
    }
    
    @Override
    public String extract(T value) {
        return extractor.apply(value);
    }

    @Override
    public String escape(String s) {
        // Quoted like the header: null becomes an empty cell, inner quotes are doubled.
        if(s == null) {
            return "";
        }
        // For example, a"b becomes "a""b".
        return '"' + s.replace("\"", "\"\"") + '"';
    }
}
