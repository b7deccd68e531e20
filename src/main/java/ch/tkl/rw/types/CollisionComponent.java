/*
 * Component type with no fields or behavior of its own.
 */
package ch.tkl.rw.types;

public class CollisionComponent implements Component {
}
