/*
 * Cargo definition for bulk freight: a trigger box, a float capacity, a freight kind and an
 * animation ID.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.hc.HcR3dBox;

public class BulkCargoDef extends CargoDef
{
	/*      ------------------ Members ------------------      */
	
	private HcR3dBox triggerBox;
    private float capacity;
    private BulkFreight bulkFreightType;
    private String animationId;

	/* ------------ Constructor ------------*/
	
	public BulkCargoDef() {

	}
	
	/* ----------------- Definition --------------------*/
	
	/**
	 * The type of bulk freight.
	 */
	public enum BulkFreight 
	{
	    /**
	     * Ordinal 0; it shares its name with the enum type.
	     */
	    BulkFreight,
	    CoalFuel,
	    DieselFuel,
	    WaterFuel
	}

}
