/*
 * Concrete geared diesel subsystem; it adds only a nested FieldDivert type and no fields of its
 * own.
 */
package ch.tkl.rw.types.enginesimulation;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DieselHydraulicSubSystemBlueprint extends DieselGearedSubSystemBlueprint {

	@Getter
	@Setter
	public static class FieldDivert {
		private float speedToActivate;
		private float maxCurrentToActivate;
	}

}
