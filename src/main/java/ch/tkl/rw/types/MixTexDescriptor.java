/*
 * Describes a terrain mix texture: a base texture name plus one per season, display names, a flora
 * index and density, and a browse category, all exposed through read-only getters.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.localisation.UserLocalisedString;

public class MixTexDescriptor {
	private String baseTextureName;
	private String baseSpringTextureName;
	private String baseSummerTextureName;
	private String baseAutumnTextureName;
	private String baseWinterTextureName;
	private String displayName;
	private UserLocalisedString localisedDisplayName;
	private Boolean wang;
	private int floraIndex;
	private float floraDensity;
	private BrowseableCategory category;


	public enum BrowseableCategory {
		eGrass,
		eFields,
		eMud,
		eConcrete,
		eGravel,
		eRock,
		eSand,
		eMisc,
		
	}
	/**
	 * Drops the first character of the constant name, so eGrass becomes "Grass". The category must
	 * be non-null, or this throws NullPointerException.
	 */
	public String getCategory() {
		return category.toString().substring(1);
	}


	public UserLocalisedString getLocalisedDisplayName() {
		return localisedDisplayName;
	}
	public String getDisplayName() {
		return displayName;
	}
    public String getBaseTextureName() {
        return baseTextureName;
    }
    public String getBaseSpringTextureName() {
        return baseSpringTextureName;
    }
    public String getBaseSummerTextureName() {
        return baseSummerTextureName;
    }
    public String getBaseAutumnTextureName() {
        return baseAutumnTextureName;
    }
    public String getBaseWinterTextureName() {
        return baseWinterTextureName;
    }
    /**
     * Unboxes the Boolean wang, so a null value throws NullPointerException.
     */
    public boolean isWang() {
        return wang;
    }
}
