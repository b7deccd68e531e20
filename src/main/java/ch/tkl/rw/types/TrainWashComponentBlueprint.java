/*
 * Component blueprint that declares no fields or methods.
 */
package ch.tkl.rw.types;

public class TrainWashComponentBlueprint {
}
