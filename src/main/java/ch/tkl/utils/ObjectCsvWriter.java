/*
 * Writes objects as CSV rows through a PrintWriter, one cell per column in list order; call
 * printHeader once, then printLine per object. Titles are quoted by the writer's own escape, while
 * row cells use each column's escape.
 */
package ch.tkl.utils;

import java.io.Closeable;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.List;

public class ObjectCsvWriter<T> implements Closeable {
    
    private List<Column<T>> columns;
    private PrintWriter w;
    /**
     * Looked up once per writer; it goes between cells, never before the first.
     */
    private String separator = Resources.L("csvSeparator");
    
    @SafeVarargs
    public ObjectCsvWriter(PrintWriter w, Column<T> ... columns) {
        this.w = w;
        this.columns = Arrays.asList(columns);
    }
    
    public ObjectCsvWriter(PrintWriter w, List<Column<T>> columns) {
        this.w = w;
        // The list is kept by reference, so later changes to it alter the columns written.
        this.columns = columns;
    }
    
    public void printHeader() {
        String s = "";
        for(Column<T> v : columns) {
            w.append(s).append(escape(v.getTitle()));
            s = separator;
        }
        w.println();
    }
    
    public void printLine(T value) {
        String s = "";
        for(Column<T> v : columns) {
            w.append(s).append(v.escape(v.extract(value)));
            s = separator;
        }
        w.println();
    }

    // Wraps the value in quotes and doubles any embedded quotes
    private String escape(String s) {
        // For example, He said "hi" becomes "He said ""hi""", and null gives an empty cell.
        if(s == null) {
            return "";
        }
        return '"' + s.replace("\"", "\"\"") + '"';
    }

    @Override
    public void close() throws IOException {
        w.close();
    }
}
