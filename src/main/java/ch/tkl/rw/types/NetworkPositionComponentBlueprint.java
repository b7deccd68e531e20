/*
 * Class with no fields or methods; instances carry no state.
 */
package ch.tkl.rw.types;

public class NetworkPositionComponentBlueprint {
}
