/*
 * Renders a numeric property of each object as a CSV cell: the double comes from the supplied
 * function, is formatted with the given pattern and is written unquoted.
 */
package ch.tkl.utils;

import java.util.function.ToDoubleFunction;

public class DoubleColumn<T> implements Column<T> {
    
    private final String title;
    private final String format;
    private final ToDoubleFunction<T> extractor;
    
    public DoubleColumn(String title, String format, ToDoubleFunction<T> extractor) {
        this.title = title;
        this.format = format;
        this.extractor = extractor;
    }

    @Override
    public String getTitle() {
        return title;
    }
    
    @Override
    public String extract(T value) {
        // String.format uses the default locale, so "%.2f" on 3.14159 may give "3.14" or "3,14".
        return String.format(format, extractor.applyAsDouble(value));
    }

    @Override
    public String escape(String s) {
        // A null cell becomes empty; anything else passes through unchanged.
        if(s == null) {
            return "";
        } else {
            return s;
        }
    }
}
