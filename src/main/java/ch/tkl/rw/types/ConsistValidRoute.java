/*
 * Wraps one route GUID held as a plain String rather than a GUID object.
 */
package ch.tkl.rw.types;

public class ConsistValidRoute {
    private String routeGUID;
}
