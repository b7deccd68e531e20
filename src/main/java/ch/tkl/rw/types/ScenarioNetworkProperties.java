/*
 * Network property data for a scenario. One list holds GUID-and-Property pairs. The other holds
 * ribbon replacements, each with a GUID, edit flag, length, start and end positions, explicit
 * direction and its own property list. Only the pair list and the pair's two fields have getters.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.network.Direction;
import ch.tkl.rw.types.network.Property;

import java.util.ArrayList;
import java.util.List;

public class ScenarioNetworkProperties {

  public static class UnlinkedPropertyPair {
    private GUID         ID;
    private Property property;

    public GUID getID() {
      return ID;
    }

    public Property getProperty() {
      return property;
    }
  }
  public static class NetworkRibbonSimplePropertyReplacement {

    private GUID                         ID;
    private int                        simpleValuePropertyEditFlag;
    private float                      ribbonLength;
    private FarVector2                 ribbonStartPosition;
    private FarVector2                 ribbonEndPosition;
    private Direction                  ribbonExplicitDirection;
    private List<Property>             property = new ArrayList<>();
  }


  private List<UnlinkedPropertyPair>      property                   = new ArrayList<>();
  private List<NetworkRibbonSimplePropertyReplacement> simpleValuePropertyReplacement
      = new ArrayList<>();

  /**
   * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
   * this object.
   */
  public List<UnlinkedPropertyPair> getProperty() {
    return property;
  }
}
