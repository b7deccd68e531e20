/*
 * Start and destination mapping flags: a default, plus overhead wires, third rail and fourth rail.
 */
package ch.tkl.rw.types.scenariodatabase;

public enum StartDestMappingFlags {
  eSDMDefault,
  eSDMHasOverheadWires,
  eSDMHas3rdRail,
  eSDMHas4thRail
}
