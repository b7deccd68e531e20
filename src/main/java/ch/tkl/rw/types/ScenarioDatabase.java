/*
 * Top-level database record. It holds the save version, language, bronze, silver and gold medal
 * counts, and background image URLs per DLC. It also holds the lists of routes, scenarios,
 * start-destination mappings and news items, each starting empty.
 */
package ch.tkl.rw.types;

import java.util.ArrayList;
import java.util.List;

public class ScenarioDatabase
{
	private int                        saveVersion;
	private String                     language;
	private int                        bronzeMedals;
	private int                        silverMedals;
	private int                        goldMedals;
	private List<BGImageUrlPair> BGImageURL             = new ArrayList<>();
	private String                     BGImageLastDownloaded;
	private List<SDRoute>              route              = new ArrayList<>();
	private List<SDScenario>           scenario           = new ArrayList<>();
	private List<SDStartDestMapping>   startDestMapping   = new ArrayList<>();
	private List<SDNewsItem>           newsItem           = new ArrayList<>();


	/**
	 * Pairs an integer DLC value with a background image URL string.
	 */
	public static class BGImageUrlPair
	{
		private int    DLC;
		private String BGImageURL;
	}
}
