/*
 * Kinds of brake equipment; renaming or reordering the constants changes their name() and
 * ordinal() values.
 */
package ch.tkl.rw.types.enginesimulation;

public enum EquipmentType {
	eAir,
	eSteam,
	eAirSinglePipe,
	eAirTwinPipe,
	eVacuumSinglePipe,
	eVacuumTwinPipe,
	eElectroPneumatic,
	eElectronicallyControlledPneumatic,
	eAirPiped,
	eVacuumPiped
}
