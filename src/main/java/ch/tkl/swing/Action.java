/*
 * Marks methods with an optional name and icon, both empty strings unless set, and keeps them
 * readable through reflection at run time.
 */
package ch.tkl.swing;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Action {
	public String name() default "";
	public String icon() default "";
}
