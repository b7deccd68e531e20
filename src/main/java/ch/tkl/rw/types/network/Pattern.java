package ch.tkl.rw.types.network;

/**
 * Marker interface, implemented by C3WayPattern, CrossingPattern and DoubleSlipPattern.
 */
public interface Pattern /* TODO: use for Pattern references as in JunctionNetworkNode/JunctionLoftRibbon */{
}
