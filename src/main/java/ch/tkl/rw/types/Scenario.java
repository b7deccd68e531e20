/*
 * Records a scenario's version details: game, code, route, scenario and dispatcher versions, two
 * MD5 strings, a filename and a save time.
 */
package ch.tkl.rw.types;

public class Scenario {
	private String gameVersion;
	private int codeVersion;
	private float routeVersion;
	private float scenarioVersion;
	private String dispatcherVersion;
	private String trackMD5;
	private String engineSimMD5;
	private String engineSimFilename;
	private long saveTime;
}
