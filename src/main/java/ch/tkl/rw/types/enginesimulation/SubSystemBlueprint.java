/*
 * Abstract root of all subsystem blueprints, holding only a name.
 */
package ch.tkl.rw.types.enginesimulation;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public abstract class SubSystemBlueprint {

	protected String name;
}
