/*
 * Common view of a property, backed by either a field or an accessor pair; get and set may throw
 * reflection exceptions, including InvocationTargetException from invoked methods.
 */
package ch.tkl.rw.reader;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;

public interface Setter {
	Class<?> getType();
	boolean isList();
	boolean isArray();
	boolean isEnum();
	boolean isBoolean();
	Type getGenericType();
	Object get(Object obj) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException;
	void set(Object obj, Object value) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException;
}
