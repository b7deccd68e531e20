/*
 * Applies the same reflective dispatch as GenericAction, but as a plain ActionListener with no
 * text or icon: the method is given or looked up by name, with the ActionEvent overload first,
 * then invoked on each event.
 */
package ch.tkl.swing;

import ch.tkl.utils.Utils;

import java.awt.event.ActionEvent;
import java.lang.reflect.Method;

import org.slf4j.Logger;

public class GenericActionListener implements java.awt.event.ActionListener {
	private static final Logger LOGGER = Utils.makeLogger();

	private Object target;
	private String actionMethodName;
	private Method actionMethod;

	public GenericActionListener(Object target, String actionMethodName) {
		this.target = target;
		this.actionMethodName = actionMethodName;
		findActionMethod();
	}

	public GenericActionListener(Object target, Method m) {
		this.target = target;
		this.actionMethodName = m.getName();
		this.actionMethod = m;
	}

	private void findActionMethod() {
		// Tries the ActionEvent overload first, so it wins when both forms exist; the result is
		// null if neither is declared on the target's class.
		Method m = findMethod(ActionEvent.class);
		if (m == null) {
			m = findMethod();
		}
		actionMethod = m;
	}

	private Method findMethod(Class<?>... args) {
		Method m = null;
		try {
			m = target.getClass().getDeclaredMethod(actionMethodName, args);
		} catch (SecurityException e) {
			throw new RuntimeException("SecurityManager installed, GenericAction will not work", e);
		} catch (NoSuchMethodException e) {
			// just return null from the method
		}
		return m;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent ae) {
		try {
			// Zero parameters means the no-argument form; otherwise the event is passed.
			// Invocation failures are only logged.
			if (actionMethod.getParameterTypes().length == 0) {
				actionMethod.invoke(target);
			} else {
				actionMethod.invoke(target, ae);
			}
		} catch(Exception e) {
			LOGGER.error(e.getMessage(), e);
		}
	}
}
