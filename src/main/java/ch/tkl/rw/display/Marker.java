package ch.tkl.rw.display;

/**
 * Common type for markers placed on tracks and routes. Currently only used as a type token
 *
 */
public interface Marker {

}
