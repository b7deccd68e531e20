/*
 * Cargo definition that adds a mass in kilograms and a 4x4 matrix position.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.hc.HcRMatrix4x4;

public class ContainerCargoDef extends CargoDef {
    private float massInKg;
    private HcRMatrix4x4 position;
}
