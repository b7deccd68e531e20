/*
 * Concrete geared diesel subsystem that adds nothing to its parent.
 */
package ch.tkl.rw.types.enginesimulation;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DieselMechanicalSubSystemBlueprint extends DieselGearedSubSystemBlueprint {

}
