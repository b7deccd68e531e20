/*
 * Three constants for a point's direction: none, one way or two ways.
 */
package ch.tkl.rw.types.network.kpoint;

public enum PointDirectionType {
  eNoDirection,
  e1Way,
  e2Way
};
