package ch.tkl.rw.types;

/**
 * Holds two asset blueprint IDs, a seed and a density; RndDistribution picks one of two placement
 * modes.
 */
public class IrregularAssetBlockComponent implements Component {
	private float radius;
	private float[] centre;
	private int seed;
	private float density;
	private BlueprintLibrary.AbsoluteBlueprintID assetBP;
	private BlueprintLibrary.AbsoluteBlueprintID assetBP2;
	private boolean thiningLods;
	private boolean randomRotations;
	private float scaleVariance;
	private boolean castShadows;
	private RndDistribution distribution;
	private float ratio;
	private float area;
	private Object point;
	private Object triangulation;
	private Object triangleArea;
	private Object offset;
	
	
	public enum RndDistribution {
		Stratified,
		Random,
	}
	
}
