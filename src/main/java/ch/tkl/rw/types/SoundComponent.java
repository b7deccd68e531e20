/*
 * Runtime sound component with no fields; it only implements Component.
 */
package ch.tkl.rw.types;

public class SoundComponent implements Component {
}
