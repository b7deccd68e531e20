/*
 * Builds Swing actions from annotated methods: each method declared on actionsClass that carries
 * Action becomes a GenericAction in this ActionMap, and each that carries ActionListener becomes a
 * GenericActionListener in a separate map read through getActionListener. Methods are read from
 * actionsClass but invoked on actionsObject.
 */
package ch.tkl.swing;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ActionMap;

public class GenericActionMap extends ActionMap {
	private static final long serialVersionUID = 1L;
	
	private Object actionsObject;
	private Class<?> actionsClass;
	private Map<String, java.awt.event.ActionListener> actionListeners = new HashMap<>();

	public GenericActionMap(Object actionsObject, Class<?> actionsClass) {
		this.actionsObject = actionsObject;
		this.actionsClass = actionsClass;
		createActions();
	}
	
	public GenericActionMap(Object actionsObject) {
		this(actionsObject, actionsObject.getClass());
	}

	private void createActions() {
		for(Method m : actionsClass.getDeclaredMethods()) {
			Action action = m.getAnnotation(Action.class);
			if (action != null) {
				// An empty annotation name falls back to the method name, e.g. method save with no
				// name registers under save, which GenericAction also uses as its resource key.
				String actionName = nonEmptyOr(action.name(), m.getName());
				putAction(actionName, new GenericAction(actionsObject, m, actionName, action.icon()));
			}
			ActionListener al = m.getAnnotation(ActionListener.class);
			if (al != null) {
				String actionName = nonEmptyOr(al.name(), m.getName());
				putActionListener(actionName, new GenericActionListener(actionsObject, m));
			}
		}
	}

	private String nonEmptyOr(String s, String emptyValue) {
		return (s.length() == 0) ? emptyValue : s;
	}
	
	private void putAction(String key, GenericAction action) {
		if (get(key) != null) {}
		// A later method with the same key replaces the earlier entry.
		put(key, action);
	}
	
	private void putActionListener(String key, GenericActionListener action) {
		if (actionListeners.containsKey(key)) {
		}
		actionListeners.put(key, action);
	}

	public java.awt.event.ActionListener getActionListener(String name) {
		return actionListeners.get(name);
	}
}
