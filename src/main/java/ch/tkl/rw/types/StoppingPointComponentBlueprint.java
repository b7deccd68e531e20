package ch.tkl.rw.types;

/**
 * Holds no data and serves only as a typed component.
 */
public class StoppingPointComponentBlueprint {

    // no fields required for a blueprint.
}
