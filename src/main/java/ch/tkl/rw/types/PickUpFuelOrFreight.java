/*
 * Driver instruction holding an untyped list of loaded rail vehicles, which starts empty.
 */
package ch.tkl.rw.types;

import java.util.ArrayList;
import java.util.List;

public class PickUpFuelOrFreight extends DriverInstruction {
	private List<Object> railVehicleLoaded = new ArrayList<>();
}
