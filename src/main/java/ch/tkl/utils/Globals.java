/*
 * Keeps a process-wide map of named values. get returns an entry cast to whatever type the caller
 * assigns it to, or null when the name is absent.
 */
package ch.tkl.utils;

import java.util.HashMap;
import java.util.Map;

public class Globals {

    private static Map<String, Object> globals = new HashMap<>();

    public static <T> T get(String name) {
        return Utils.cast(globals.get(name));
    }

    public static void init(Map<String, Object> values) {
        globals.putAll(values);
    }

    public static void set(String name, Object value) {
        globals.put(name, value);
    }
}
