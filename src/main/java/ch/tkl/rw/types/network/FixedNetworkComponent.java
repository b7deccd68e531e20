/*
 * Component wrapping one FixedNetworkPattern reference.
 */
package ch.tkl.rw.types.network;

import ch.tkl.rw.types.Component;

public class FixedNetworkComponent implements Component {
    private FixedNetworkPattern fixedNetworkPattern;
}
