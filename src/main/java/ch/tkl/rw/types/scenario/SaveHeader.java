/*
 * Private save-header fields: version values, two MD5-named strings, an engine-sim file name, a
 * practise flag and a save time, with no accessors.
 */
package ch.tkl.rw.types.scenario;

public class SaveHeader {
  private String  gameVersion;
  private int     codeVersion;
  private float   routeVersion;
  private float   scenarioVersion;
  private String  dispatcherVersion;
  private String  trackMD5;
  private String  engineSimMD5;
  private String  engineSimFilename;
  private boolean practiseMode;
  private long    saveTime;
}
