package ch.tkl.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Values for the current thread only, so that parallel loads each see their own.
 */
public class Context {

    private static ThreadLocal<Map<String, Object>> context = ThreadLocal.withInitial(HashMap::new);

    public static Object get(String name) {
        return context.get().get(name);
    }

    public static void put(String name, Object value) {
        context.get().put(name, value);
    }
}
