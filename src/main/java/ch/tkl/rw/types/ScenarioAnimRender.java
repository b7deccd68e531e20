/*
 * Component holding animation render settings: name, looping flag, speed, detail level, a list of
 * animation times that starts empty, and three byte palette indices.
 */
package ch.tkl.rw.types;

import java.util.ArrayList;
import java.util.List;

public class ScenarioAnimRender implements Component
{
	private int          detailLevel;
	private boolean      global;
	private String       animName;
	private boolean      looping;
	private float        speed;
	private List<Object> animTime = new ArrayList<>();
	private boolean      saved;
	private byte         palette0Index;
	private byte         palette1Index;
	private byte         palette2Index;
}
