package ch.tkl.rw.types;

/**
 * A common interface for blueprints that can interact with the shape designer
 */
public interface ShapeBlueprint {
}
