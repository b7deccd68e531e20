/*
 * Plain holder of an advert ID and a nullable pickable flag.
 */
package ch.tkl.rw.types;

public class AdvertComponentBlueprint {
	private int advertID;
	private Boolean pickable;
}
