/*
 * Weather blueprint that adds lists of weather types and transitions, an archetype, fog settings
 * and colour, and time-zone offsets. It also adds an audio control name and a near-clip
 * adjustment. The localised display name and its getter come from WeatherBlueprint.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.hc.HcColour;

import java.util.ArrayList;
import java.util.List;

public class SilverLiningWeatherBlueprint extends WeatherBlueprint {

  private List<SilverLiningWeatherType> weatherType = new ArrayList<>();
  private List<SilverLiningWeatherTransition>
      weatherTransition = new ArrayList<>();
  private eWeatherType weatherArchetype;
  /**
   * The override switches and terrainShadows are boxed Booleans and may be null, while fogEnabled
   * is a primitive that defaults to false.
   */
  private Boolean      terrainShadows;
  private Boolean      fogOverrideEnabled;
  private HcColour         fogColour;
  private boolean                                      fogEnabled;
  private float                                        fogStart;
  private float                                        fogEnd;
  private Boolean                                      timeZoneOverrideEnabled;
  private float                                        GMTOffset;
  private float                                        DSTOffset;
  private Boolean                                      audioControlOverrideEnabled;
  private String                                       audioControl;
  private float                                        nearClipAdjustment;

}
