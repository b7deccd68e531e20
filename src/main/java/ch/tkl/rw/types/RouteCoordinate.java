package ch.tkl.rw.types;

/**
 * Wraps one public integer distance, which can be set through the constructor or directly.
 */
public class RouteCoordinate {
	public int distance;
	public RouteCoordinate(){}
	public RouteCoordinate(int distance){
		this.distance = distance;
	}
	
	
}
