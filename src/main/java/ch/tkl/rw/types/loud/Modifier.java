/*
 * Base for sound modifiers, giving each a protected controllerIsGlobal flag.
 */
package ch.tkl.rw.types.loud;

public abstract  class Modifier {
    protected boolean controllerIsGlobal;
}
