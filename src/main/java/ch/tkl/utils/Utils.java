package ch.tkl.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Utils {

    public static void close(Reader r) {
        if (r != null) {
            try {
                r.close();
            } catch (IOException e) {
                // ignore
            }
        }
    }

    public static void close(InputStream is) {
        if (is != null) {
            try {
                is.close();
            } catch (IOException e) {
                // ignore
            }
        }
    }

    /**
     * Limita un valor a un rango determinado
     *
     * @param input
     *            El dato
     * @param low
     *            El mínimo del rango
     * @param high
     *            El máximo del rango + 1
     * @return input si <tt>low &le; input &lt; high</tt>, <tt>low</tt> si <tt>input &lt; low</tt> o
     *         <tt>high-1</tt> si <tt>input &ge; high</tt>
     */
    public static int limit(int input, int low, int high) {
        // limit(12, 0, 10) gives 9 and limit(-3, 0, 10) gives 0. When high is not above low, the
        // result is always low.
        return Math.max(low, Math.min(input, high - 1));
    }

    /**
     * Helper method for logger creation
     *
     * @return A logger instance
     */
    public static Logger makeLogger() {
        Throwable t = new Throwable();
        // Index 1 is the caller of makeLogger, so the logger is named after the calling class;
        // this only works when the call is made directly from that class.
        StackTraceElement s = t.getStackTrace()[1];
        return LoggerFactory.getLogger(s.getClassName());
    }

    /**
     * Returns true if the string is either null or length is 0. Does not create
     * any objects.
     */
    public static boolean emptyString(String s) {
        return s == null || s.length() == 0;
    }

    @SuppressWarnings("unchecked")
    public static <T> T cast(Object o) {
        // A mismatch surfaces as a ClassCastException where the result is used, not here.
        return (T) o;
    }

    public static Date cloneDate(Date d) {
        if (d == null) return null;
        return new Date(d.getTime());
    }

}
