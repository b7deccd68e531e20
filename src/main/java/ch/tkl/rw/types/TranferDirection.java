/*
 * Which transfers are allowed: none, loading only, unloading only, or both.
 */
package ch.tkl.rw.types;

public enum TranferDirection {
	TransferNone,
	TransferLoadOnly,
	TransferUnloadOnly,
	TransferBoth;

}
