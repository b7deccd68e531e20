/*
 * Blueprint holding lists of cloud descriptions, precipitation descriptions, weather types and
 * triggered event chains, each starting empty, plus an audio control. Unlike WeatherBlueprint
 * subclasses, its display name is a plain String, returned as stored by getDisplayName.
 */
package ch.tkl.rw.types;

import java.util.ArrayList;
import java.util.List;

public class WeatherPatternExtensionBlueprint implements Blueprint {
  private String                            displayName;
  private List<CloudDescriptionEntry> cloudDescription = new ArrayList<>();
  private List<PrecipitationDescriptionEntry>
      precipitationDescription = new ArrayList<>();
  private List<WeatherTypeEntry>         weather      = new ArrayList<>();
  private List<TriggeredWeatherEventChain>  triggeredWeatherEventChain = new ArrayList<>();
  private String                            audioControl;

	public String getDisplayName ()
	{
		return displayName;
	}
}
