/*
 * A Component implementation with no fields or methods of its own.
 */
package ch.tkl.rw.types.network;

import ch.tkl.rw.types.Component;

public class SpeedLimitSignComponent implements Component {
}
