/*
 * Writes CSV rows to a PrintWriter, quoting each value and joining values with a separator read
 * from resources; close closes the wrapped writer.
 */
package ch.tkl.utils;

import java.io.Closeable;
import java.io.IOException;
import java.io.PrintWriter;

public class CsvWriter implements Closeable {
	private PrintWriter w;
	private String separator = Resources.L("csvSeparator");
	public CsvWriter(PrintWriter w) {
		this.w = w;
	}
	public void print(String ...values) {
		String s = "";
		for (String v : values) {
			w.append(s).append(escape(v)); 
			s = separator;
		}
		w.println();
	}
	private String escape(String s) {
		// Doubles inner quotes, so a"b is written as "a""b".
		return '"'+s.replace("\"","\"\"")+'"';
	}
	@Override
	public void close() throws IOException {
		w.close();
	}
	
}
