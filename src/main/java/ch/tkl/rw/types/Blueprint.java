/*
 * Empty marker interface implemented by blueprint types; it declares no methods.
 */
package ch.tkl.rw.types;

public interface Blueprint
{

}
