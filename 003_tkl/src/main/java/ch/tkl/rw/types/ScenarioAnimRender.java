package ch.tkl.rw.types;

public class ScenarioAnimRender implements Component{
	private int detailLevel;
	private boolean global;
	private String animName;
	private boolean looping;
	private float speed;
	private Object animTime;
	private boolean saved;
	/**
	 * Signed bytes have the range -128 to 127, so narrowing an int of 200 gives -56.
	 */
	private byte palette0Index;
	private byte palette1Index;
	private byte palette2Index;
}
