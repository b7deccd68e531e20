package ch.tkl.rw.types;

/**
 * Declares an empty marker interface for render blueprints.
 */
public interface RenderBlueprint {

}
