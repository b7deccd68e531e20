/*
 * Named weather event chain with a blend-out time, a loop mode and two lists, timed weather events
 * and location events, both initialised empty.
 */
package ch.tkl.rw.types;

import java.util.ArrayList;
import java.util.List;

public class TriggeredWeatherEventChain  {
	
	public enum WeatherEventChainLoopMode {
		eRestart,
		eHoldEnd, 
		eStop;
	}
	
	private String name;
	private float blendOutTime;
	private WeatherEventChainLoopMode loopMode;
	private List<WeatherTypeEvent> timedWeatherEvent = new ArrayList<>();
	private List<LocationWeatherEvent> locationEvent = new ArrayList<>();

}
