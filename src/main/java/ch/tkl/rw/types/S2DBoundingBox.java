package ch.tkl.rw.types;

/**
 * Declares an empty type that RoadSectionBlueprint holds as its bounding box.
 */
public class S2DBoundingBox {
	
}
