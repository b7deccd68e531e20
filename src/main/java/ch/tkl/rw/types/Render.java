/*
 * Holds render state as a component: a detail level, global and saved flags, and three palette
 * indexes.
 */
package ch.tkl.rw.types;

public class Render implements Component {
	protected int detailLevel;
	protected boolean global;
	protected boolean saved;
	protected int palette0Index;
	protected int palette1Index;
	protected int palette2Index;
}
