package ch.tkl.rw;

import ch.tkl.rw.types.FarVector2;
import ch.tkl.rw.types.PosOri;

import java.awt.geom.Point2D;

/**
 * Route coordinates are metres east and north of the route origin, in the UTM zone of the origin
 * (WGS84). Converts them to longitude and latitude and back.
 */
public class UTM {
  /**
   * Origin at longitude 0, latitude 0, for routes without one.
   */
  public static final UTM UNIT = new UTM(new Point2D.Double(0, 0));

  private static final double A = 6378137.0;
  private static final double F = 1 / 298.257223563;
  private static final double E2 = F * (2 - F);
  private static final double EP2 = E2 / (1 - E2);
  private static final double K0 = 0.9996;
  private static final double FALSE_EASTING = 500000;

  private final double centralMeridian;
  private final double originEast;
  private final double originNorth;

  /**
   * @param originLonLatDeg x is the longitude, y the latitude of the origin, in degrees
   */
  public UTM(Point2D.Double originLonLatDeg) {
    int zone = (int) Math.floor((originLonLatDeg.x + 180) / 6) + 1;
    centralMeridian = Math.toRadians((zone - 1) * 6 - 180 + 3);
    double[] en = toUTM(Math.toRadians(originLonLatDeg.y), Math.toRadians(originLonLatDeg.x));
    originEast = en[0];
    originNorth = en[1];
  }

  /**
   * @return x = longitude, y = latitude, in radians
   */
  public Point2D.Double relative(double east, double north) {
    return fromUTM(originEast + east, originNorth + north);
  }

  /**
   * The position of an entity, with Z pointing north.
   */
  public Point2D relative(PosOri posOri) {
    FarVector2 p = posOri.getRFarMatrix().getRFarPosition();
    return relative(p.getX().composite(), p.getZ().composite());
  }

  /**
   * @return metres east (x) and north (y) of the origin
   */
  public Point2D.Double fromAbsolute(double latDeg, double lonDeg) {
    double[] en = toUTM(Math.toRadians(latDeg), Math.toRadians(lonDeg));
    return new Point2D.Double(en[0] - originEast, en[1] - originNorth);
  }

  private static double meridianArc(double lat) {
    double e4 = E2 * E2, e6 = e4 * E2;
    return A * ((1 - E2 / 4 - 3 * e4 / 64 - 5 * e6 / 256) * lat
        - (3 * E2 / 8 + 3 * e4 / 32 + 45 * e6 / 1024) * Math.sin(2 * lat)
        + (15 * e4 / 256 + 45 * e6 / 1024) * Math.sin(4 * lat)
        - (35 * e6 / 3072) * Math.sin(6 * lat));
  }

  /**
   * Transverse Mercator (Snyder), without a false northing.
   */
  private double[] toUTM(double lat, double lon) {
    double sin = Math.sin(lat), cos = Math.cos(lat), tan = Math.tan(lat);
    double n = A / Math.sqrt(1 - E2 * sin * sin);
    double t = tan * tan;
    double c = EP2 * cos * cos;
    double a = cos * (lon - centralMeridian);
    double east = K0 * n * (a + (1 - t + c) * Math.pow(a, 3) / 6
        + (5 - 18 * t + t * t + 72 * c - 58 * EP2) * Math.pow(a, 5) / 120) + FALSE_EASTING;
    double north = K0 * (meridianArc(lat) + n * tan * (a * a / 2
        + (5 - t + 9 * c + 4 * c * c) * Math.pow(a, 4) / 24
        + (61 - 58 * t + t * t + 600 * c - 330 * EP2) * Math.pow(a, 6) / 720));
    return new double[] { east, north };
  }

  private Point2D.Double fromUTM(double east, double north) {
    double e4 = E2 * E2, e6 = e4 * E2;
    double mu = north / K0 / (A * (1 - E2 / 4 - 3 * e4 / 64 - 5 * e6 / 256));
    double e1 = (1 - Math.sqrt(1 - E2)) / (1 + Math.sqrt(1 - E2));
    double lat1 = mu + (3 * e1 / 2 - 27 * Math.pow(e1, 3) / 32) * Math.sin(2 * mu)
        + (21 * e1 * e1 / 16 - 55 * Math.pow(e1, 4) / 32) * Math.sin(4 * mu)
        + (151 * Math.pow(e1, 3) / 96) * Math.sin(6 * mu)
        + (1097 * Math.pow(e1, 4) / 512) * Math.sin(8 * mu);
    double sin = Math.sin(lat1), cos = Math.cos(lat1), tan = Math.tan(lat1);
    double n1 = A / Math.sqrt(1 - E2 * sin * sin);
    double t1 = tan * tan;
    double c1 = EP2 * cos * cos;
    double r1 = A * (1 - E2) / Math.pow(1 - E2 * sin * sin, 1.5);
    double d = (east - FALSE_EASTING) / (n1 * K0);
    double lat = lat1 - (n1 * tan / r1) * (d * d / 2
        - (5 + 3 * t1 + 10 * c1 - 4 * c1 * c1 - 9 * EP2) * Math.pow(d, 4) / 24
        + (61 + 90 * t1 + 298 * c1 + 45 * t1 * t1 - 252 * EP2 - 3 * c1 * c1) * Math.pow(d, 6) / 720);
    double lon = centralMeridian + (d - (1 + 2 * t1 + c1) * Math.pow(d, 3) / 6
        + (5 - 2 * c1 + 28 * t1 - 3 * c1 * c1 + 8 * EP2 + 24 * t1 * t1) * Math.pow(d, 5) / 120) / cos;
    return new Point2D.Double(lon, lat);
  }
}
