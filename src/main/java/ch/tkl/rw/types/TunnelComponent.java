/*
 * Component storing a tunnel's width and length as floats.
 */
package ch.tkl.rw.types;

public class TunnelComponent implements Component {
	
	private float width;
	private float length;

}
