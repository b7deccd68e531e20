/*
 * Holds route bounds in route units, built from tile index ranges of 1024-unit tiles with one tile
 * of margin on each side.
 */
package ch.tkl.rw.display;

import java.awt.geom.Point2D;

public class RouteDimension {
	
	private double left;
	private double right;
	private double top;
	private double bottom;

	/**
	 * Example: a width range of 3..5 gives left 2048 and right 7168, five tiles wide; the extra 1
	 * on the high side covers the last tile's own width.
	 */
	public RouteDimension(Range width, Range height) {
		this.left = (width.getMinValue()-1) * 1024;
		this.right = (width.getMaxValue() + 2) * 1024;
		this.top = (height.getMaxValue() + 2) * 1024;
		this.bottom = (height.getMinValue()-1) * 1024;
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
		return right - left;
	}

	public double getHeight() {
		return top - bottom;
	}

	@Override
	public String toString() {
		return String.format("L: %f, R: %f, T: %f, B: %f", left, right, top, bottom);
	}

	public boolean isInRange(Point2D.Double pos) {
		double x = pos.x;
		double y = pos.y;
		return left <= x && x <= right && bottom <= y && y <= top;
	}

}
