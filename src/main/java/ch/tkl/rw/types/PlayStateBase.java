/*
 * Base class giving subclasses a protected PlayState field, which is null until set.
 */
package ch.tkl.rw.types;

public class PlayStateBase {
	protected PlayState playState;
}
