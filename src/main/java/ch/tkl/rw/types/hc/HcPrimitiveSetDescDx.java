/*
 * Describes one primitive set: primitive count, type as a string, vertex index window and where it
 * starts in the index array.
 */
package ch.tkl.rw.types.hc;

public class HcPrimitiveSetDescDx
{
	private int numPrimitives;
	private String primitiveType; // enum PrimitiveType
	private int vertexIndexMin;
	private int vertexIndexRange;
	private int vertexIndexBase;
	private int indexArrayStart;
	private int numOriginalTriangles;
	
	/**
	 * The last constant's ordinal, 6, equals the number of primitive types before it.
	 */
	public enum PrimitiveType
	{
		PRIMTYPE_POINTLIST,
		PRIMTYPE_LINELIST,
		PRIMTYPE_LINESTRIP,
		PRIMTYPE_TRIANGLELIST,
		PRIMTYPE_TRIANGLESTRIP,
		PRIMTYPE_TRIANGLEFAN,
		NUM_PRIMITIVE_TYPES
	}
}
