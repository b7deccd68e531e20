/*
 * Empty class that lets an emitter be handled as a Component.
 */
package ch.tkl.rw.types;

public class EmitterComponent implements Component{
}
