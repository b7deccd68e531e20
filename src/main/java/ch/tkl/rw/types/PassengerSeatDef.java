/*
 * Cargo definition whose only added field is an HcRMatrix4x4 position.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.hc.HcRMatrix4x4;

public class PassengerSeatDef extends CargoDef {
	private HcRMatrix4x4 position;
}
