package ch.tkl.rw;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.geom.Point2D;

import org.junit.jupiter.api.Test;

class UTMTest {
	/*
	 * PROJ 9 (cs2cs +proj=longlat +datum=WGS84 +to +proj=utm +zone=30 +datum=WGS84) gives
	 * 51.5N 1.25W (the origin of the route Stubland Branch) E 621468.0635 N 5706881.1181 and
	 * 51.51N 1.23W E 622829.2763 N 5708026.5140: the second point lies 1361.2128 m east and
	 * 1145.3959 m north of the origin.
	 */
	private static final double EAST = 622829.2763 - 621468.0635;
	private static final double NORTH = 5708026.5140 - 5706881.1181;

	@Test
	void routeOffsetIsLatitudeAndLongitudeOfTheProjectedPointAndBack() {
		UTM utm = new UTM(new Point2D.Double(-1.25, 51.5));
		Point2D.Double p = utm.relative(EAST, NORTH);
		assertEquals(51.51, Math.toDegrees(p.y), 1e-7);
		assertEquals(-1.23, Math.toDegrees(p.x), 1e-7);
		Point2D.Double back = utm.fromAbsolute(51.51, -1.23);
		assertEquals(EAST, back.x, 0.01);
		assertEquals(NORTH, back.y, 0.01);
	}
}
