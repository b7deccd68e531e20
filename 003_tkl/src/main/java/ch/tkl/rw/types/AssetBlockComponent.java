package ch.tkl.rw.types;

public class AssetBlockComponent implements Component
{
	/*      ------------------ Members ------------------      */
	
	private float width;
    private float length;
    private int seed;
    private float density;
    /**
     * AbsoluteBlueprintID equality and hashing dereference its parts, so comparing these needs a
     * non-null set ID and blueprint ID.
     */
    private BlueprintLibrary.AbsoluteBlueprintID assetBP;
    private BlueprintLibrary.AbsoluteBlueprintID assetBP2;
    private boolean thiningLods;
    private boolean randomRotations;
    private float scaleVariance;
    private boolean castShadows;
    private RndDistribution distribution;
    private float ratio;
    /**
     * Declared as Object, so any value fits and readers must cast it.
     */
    private Object offset;
	
	/*      --------------------- Enumirations ---------------------      */
	
	/**
	 * The options for distributing the assets of a block.
	 */
	public static enum RndDistribution
	{
		UniformRandom,
		Random,
		AngularRandom
	}

}
