package ch.tkl.rw.types.network;

/**
 * Wraps one direction; eDirection lists either, forwards and backwards, in that order.
 */
public class Direction {
    public enum eDirection {
        either,
        forwards,
        backwards
    }

    private String _dir; // TODO use enum eDirection
}
