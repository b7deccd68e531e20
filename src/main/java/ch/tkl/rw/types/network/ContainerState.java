package ch.tkl.rw.types.network;

/**
 * DEFAULT is declared first, so its ordinal is zero.
 */
public enum ContainerState {
    DEFAULT,
    FADE_IN,
    FADE_OUT, // TODO check this
}
