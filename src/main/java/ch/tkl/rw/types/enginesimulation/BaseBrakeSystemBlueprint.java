/*
 * Empty root of the brake blueprint hierarchy; its Lombok annotations generate nothing because it
 * has no fields.
 */
package ch.tkl.rw.types.enginesimulation;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class BaseBrakeSystemBlueprint {

}
