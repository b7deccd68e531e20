/*
 * Exposes one reflected field through the Setter interface; the type flags are computed once from
 * the field's declared type, and get and set delegate to the Field.
 */
package ch.tkl.rw.reader;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.List;

public class FieldSetter implements Setter {
	private final Field f;
	private final boolean isList;
	private final boolean isArray;
	private final boolean isEnum;
	private final boolean isBoolean;

	public FieldSetter(Field f) {
		this.f = f;
		// Turns off Java access checks so that private fields can also be read and written through
		// get and set.
		f.setAccessible(true);

		Class<?> type = f.getType();
		isList = List.class.isAssignableFrom(type);
		isArray = type.isArray();
		isEnum = type.isEnum();
		// True for Boolean and for its supertypes such as Object, but false for primitive boolean.
		isBoolean = type.isAssignableFrom(Boolean.class);
	}
	public Class<?> getType() {
		return f.getType();
	}
	public boolean isList() {
		return isList;
	}
	public boolean isArray() {
		return isArray;
	}
	public boolean isEnum() {
		return isEnum;
	}
	public boolean isBoolean() {
		return isBoolean;
	}
	public Type getGenericType() {
		return f.getGenericType();
	}
	public Object get(Object obj) throws IllegalArgumentException, IllegalAccessException {
		return f.get(obj);
	}
	public void set(Object obj, Object value) throws IllegalArgumentException, IllegalAccessException {
		f.set(obj, value);
	}
}
