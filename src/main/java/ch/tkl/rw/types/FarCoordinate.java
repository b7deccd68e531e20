package ch.tkl.rw.types;

public class FarCoordinate {

    public RouteCoordinate routeCoordinate;
    public TileCoordinate tileCoordinate;
    public FarCoordinate() {
    }
    
    // splits an absolute position into a 1024-unit route tile index and the offset within that tile
    public FarCoordinate(double v){
        // Floor, not truncation, keeps the offset in [0, 1024). For example, v = 2500.5 gives r =
        // 2 and offset 452.5, and v = -10 gives r = -1 and offset 1014.
        int r =(int) Math.floor(v/1024.0);
        routeCoordinate = new RouteCoordinate(r);
        tileCoordinate = new TileCoordinate(v- r* 1024);
    }
    /**
     * Inverse of the splitting constructor: 2 * 1024 + 452.5 = 2500.5.
     */
    public double composite() {
        return routeCoordinate.distance * 1024.0 + tileCoordinate.distance;
    }
}
