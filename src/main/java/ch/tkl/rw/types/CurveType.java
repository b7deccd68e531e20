package ch.tkl.rw.types;

/**
 * Constants are declared in a fixed order, so reordering them changes ordinal() of existing
 * values.
 */
public enum CurveType {
  /**
   * <div lang="de">ungültige Linie</div>
   * <div lang="en">invalid line</div>
   */
  eInvalid,
  /**
   * <div lang="de">gerade Linie</div>
   * <div lang="en">straight line</div>
   */
  eStraight,
  /**
   * <div lang="de">kreisförmiger Bogen</div>
   * <div lang="en">arc</div>
   */
  eArc,
  /**
   * <div lang="de">Übergangsbogen (Klothoide)</div>
   * <div lang="en">easement (curve)</div>
   */
  eEasement,
  /**
   * <div lang="de">Leitung</div>
   * <div lang="en">wire, as in electric wire</div>
   */
  eWire,
  /**
   * <div lang="de">Oberleitung</div>
   * <div lang="en">catenary</div>
   */
  eCatenary,
  /**
   * <div lang="de">zusammengesetzte Oberleitung</div>
   * <div lang="en">compound catenary</div>
   */
  eCompoundCatenary
}
