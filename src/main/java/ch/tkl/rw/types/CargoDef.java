/*
 * Base cargo definition holding only a name; ContainerCargoDef extends it.
 */
package ch.tkl.rw.types;

public class CargoDef {
    private String name;
}
