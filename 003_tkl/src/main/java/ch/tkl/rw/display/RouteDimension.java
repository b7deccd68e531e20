package ch.tkl.rw.display;

import java.awt.geom.Point2D;

public class RouteDimension {
	private double left,right,top,bottom;

	/**
	 * Range values count in steps of 1024, padded one step below the minimum and two above the
	 * maximum. Example: 0..3 gives left -1024, right 5120.
	 */
	public RouteDimension(Range width, Range height) {
		left=(width.getMinValue()-1)*1024;
		right=(width.getMaxValue()+2)*1024;
		top=(height.getMaxValue()+2)*1024;
		bottom=(height.getMinValue()-1)*1024;
	}
	public double getLeft() {
		return left;
	}
	
	public double getRight() {
		return right;
	}
	public double getTop() {
		return top;
	}
	
	public double getBottom() {
		return bottom;
	}
		
	public double getWidth() {
		return right-left;
	}
	
	public double getHeight() {
		return top-bottom;
	}
	
	public boolean isInRange(Point2D.Double pos) {
		double x=pos.x;	
		double y=pos.y;	
		return left<=x && x<=right && bottom<=y && y<=top;
	}
}
