/*
 * Exposes a named property through the Setter interface, using one getter method and one setter
 * method that both take the property name as their first argument. The type flags are computed
 * once from the getter's return type, which stands in for the property's type.
 */
package ch.tkl.rw.reader;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.List;

public class GenericSetter implements Setter {
	private Method get;
	private Method set;
	private String fieldName;
	private boolean isList;
	private boolean isArray;
	private boolean isEnum;
	private boolean isBoolean;

	public GenericSetter(Method get, Method set, String fieldName) {
		this.get = get;
		this.set = set;
		this.fieldName = fieldName;
		Class<?> type = get.getReturnType();
		isList = List.class.isAssignableFrom(type);
		isArray = type.isArray();
		isEnum = type.isEnum();
		isBoolean = type.isAssignableFrom(Boolean.class);
	}
	public Class<?> getType() {
		return get.getReturnType();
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
		return get.getGenericReturnType();
	}
	public Object get(Object obj) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException {
		// Calls the getter on obj with fieldName as its only argument; any exception the getter
		// throws comes back wrapped in an InvocationTargetException.
		return get.invoke(obj, fieldName);
	}
	public void set(Object obj, Object value) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException {
		set.invoke(obj, fieldName, value);
	}
}
