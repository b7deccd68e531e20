/*
 * Turns a method of a target object into a Swing Action. Constructors set the icon and a localized
 * label, with the mnemonic parsed by MnemonicUtils, and either take the Method directly or look it
 * up by name, preferring an overload that takes an ActionEvent over a no-argument one.
 * actionPerformed then calls that method with or without the event.
 */
package ch.tkl.swing;

import ch.tkl.utils.Resources;
import ch.tkl.utils.Utils;

import com.jgoodies.common.swing.MnemonicUtils;

import java.awt.event.ActionEvent;
import java.lang.reflect.Method;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

import org.slf4j.Logger;

public class GenericAction extends AbstractAction {
	private static final long serialVersionUID = 1L;
	private static final Logger LOGGER = Utils.makeLogger();

	private Object target;
	private String actionMethodName;
	private Method actionMethod;

	public GenericAction(Object target, String actionMethodName, String actionKey) {
		this(target, actionMethodName, actionKey, null);
	}

	public GenericAction(Object target, String actionMethodName, String actionKey,
			String iconName) {
		this.target = target;
		this.actionMethodName = actionMethodName;
		// Here iconName is used as given, with no suffix, and the one icon fills both icon slots.
		ImageIcon icon = Resources.getIcon(iconName);
		putValue(LARGE_ICON_KEY, icon);
		putValue(SMALL_ICON, icon);
		MnemonicUtils.configure(this, Resources.get().getLocalized(target, actionKey));
		// Must follow the field assignments, since the lookup reads target and actionMethodName.
		findActionMethod();
	}

	public GenericAction(Object target, Method m, String actionKey) {
		this.target = target;
		this.actionMethodName = m.getName();
		this.actionMethod = m;
		MnemonicUtils.configure(this, Resources.get().getLocalized(actionKey));
	}

	public GenericAction(Object target, Method m, String actionKey, String iconName) {
		this.target = target;
		this.actionMethodName = m.getName();
		this.actionMethod = m;
		// The icon key gets .icon and the text key gets .text appended, e.g. save becomes
		// save.icon and save.text; a missing icon leaves both icon slots unset.
		if(!Utils.emptyString(iconName)) {
			ImageIcon icon = Resources.getIcon(iconName + ".icon");
			if (icon != null) {
				putValue(LARGE_ICON_KEY, icon);
				putValue(SMALL_ICON, icon);				
			}
		}
		MnemonicUtils.configure(this, Resources.get().getLocalized(actionKey + ".text"));
	}



	private void findActionMethod() {
		Method m = findMethod(ActionEvent.class);
		if (m == null) {
			m = findMethod();
		}
		actionMethod = m;
	}

	private Method findMethod(Class<?>... args) {
		Method m = null;
		try {
			// getDeclaredMethod sees only methods declared by the target's own class, not
			// inherited ones.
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
			// getDeclaredMethod(s) also returns private action methods; invoke needs them accessible.
			actionMethod.setAccessible(true);
			// Zero parameters selects the no-argument form; otherwise the event is passed.
			if (actionMethod.getParameterTypes().length == 0) {
				actionMethod.invoke(target);
			} else {
				actionMethod.invoke(target, ae);
			}
		} catch(Exception e) {
			// Any failure, including an exception thrown by the action method itself and wrapped
			// by invoke, is only logged.
			LOGGER.error(e.getMessage(), e);
		}
	}
}
