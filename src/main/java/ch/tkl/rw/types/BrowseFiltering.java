/*
 * Tags an asset for browsing with Boolean flags for continents, era and landscape, free-text
 * custom tags and a list of Country enum values. The flags are boxed, so each one is null, true or
 * false, and both lists start empty. Country values are held as enum constants, so their names and
 * declaration order matter to anything that stores them.
 */
package ch.tkl.rw.types;

import java.util.ArrayList;
import java.util.List;

/*
 * 资产筛选工具使用的筛选分类
 */
public class BrowseFiltering
{
	/*      ------------------ Members ------------------      */
	
	private Boolean africa;
    private Boolean asia;
    private Boolean australia;
    private Boolean europe;
    private Boolean northAmerica;
    private Boolean southAmerica;
    /**
     * Era flags are independent; nothing prevents modern and historic from both being true.
     */
    private Boolean modern;
    private Boolean historic;
    private Boolean heritage;
    /**
     * Landscape and setting flags, each set independently of the others.
     */
    private Boolean mountains;
    private Boolean plains;
    private Boolean countryside;
    private Boolean urban;
    /**
     * Free-text tags, each wrapped in a CustomTag object.
     */
    private List<CustomTag> customTag;
    /**
     * Holds Country constants, not code strings.
     */
    private List<Country> countryCode;
    {customTag = new ArrayList<>(); countryCode = new ArrayList<>(); }
	
    
    /*        ------------------ Definition ------------------ */
    public static class CustomTag
    {
    	/*      ------------------ Members ------------------      */
    	
    	private String tag;
    }
    
    
    /**
     * 247 constants with ordinals 0 to 246; inserting or reordering one shifts the ordinals of
     * every later constant, and renaming one changes name() and valueOf lookups.
     */
    public static enum Country
    {
    	/**
    	 * Ordinal 0, and the only constant without a two-letter suffix.
    	 */
    	eCountryNotSet,
    	/**
    	 * Ordinal 1, the first of 246 constants that pair the prefix with two letters.
    	 */
    	eCountryAF,
    	/**
    	 * Not sorted by suffix: AX follows AF and precedes AL, so find constants with valueOf and
    	 * not by binary search on names.
    	 */
    	eCountryAX,
    	eCountryAL,
    	eCountryDZ,
    	eCountryAS,
    	eCountryAD,
    	eCountryAO,
    	eCountryAI,
    	eCountryAQ,
    	eCountryAG,
    	eCountryAR,
    	eCountryAM,
    	eCountryAW,
    	eCountryAU,
    	eCountryAT,
    	eCountryAZ,
    	eCountryBS,
    	eCountryBH,
    	eCountryBD,
    	eCountryBB,
    	eCountryBY,
    	eCountryBE,
    	eCountryBZ,
    	eCountryBJ,
    	eCountryBM,
    	eCountryBT,
    	eCountryBO,
    	eCountryBA,
    	eCountryBW,
    	eCountryBV,
    	eCountryBR,
    	eCountryIO,
    	eCountryBN,
    	eCountryBG,
    	eCountryBF,
    	eCountryBI,
    	eCountryKH,
    	eCountryCM,
    	eCountryCA,
    	eCountryCV,
    	eCountryKY,
    	eCountryCF,
    	eCountryTD,
    	eCountryCL,
    	eCountryCN,
    	eCountryCX,
    	eCountryCC,
    	eCountryCO,
    	eCountryKM,
    	eCountryCG,
    	eCountryCD,
    	eCountryCK,
    	eCountryCR,
    	eCountryCI,
    	/**
    	 * HR sits among the C suffixes, another case of the non-alphabetical order.
    	 */
    	eCountryHR,
    	eCountryCU,
    	eCountryCY,
    	eCountryCZ,
    	eCountryDK,
    	eCountryDJ,
    	eCountryDM,
    	eCountryDO,
    	eCountryEC,
    	eCountryEG,
    	eCountrySV,
    	eCountryGQ,
    	eCountryER,
    	eCountryEE,
    	eCountryET,
    	eCountryFK,
    	eCountryFO,
    	eCountryFJ,
    	eCountryFI,
    	eCountryFR,
    	eCountryGF,
    	eCountryPF,
    	eCountryTF,
    	eCountryGA,
    	eCountryGM,
    	eCountryGE,
    	eCountryDE,
    	eCountryGH,
    	eCountryGI,
    	eCountryGR,
    	eCountryGL,
    	eCountryGD,
    	eCountryGP,
    	eCountryGU,
    	eCountryGT,
    	eCountryGG,
    	eCountryGN,
    	eCountryGW,
    	eCountryGY,
    	eCountryHT,
    	eCountryHM,
    	eCountryHN,
    	eCountryHK,
    	eCountryHU,
    	eCountryIS,
    	eCountryIN,
    	eCountryID,
    	eCountryIR,
    	eCountryIQ,
    	eCountryIE,
    	eCountryIM,
    	eCountryIL,
    	eCountryIT,
    	eCountryJM,
    	eCountryJP,
    	eCountryJE,
    	eCountryJO,
    	eCountryKZ,
    	eCountryKE,
    	eCountryKI,
    	eCountryKP,
    	eCountryKR,
    	eCountryKW,
    	eCountryKG,
    	eCountryLA,
    	eCountryLV,
    	eCountryLB,
    	eCountryLS,
    	eCountryLR,
    	eCountryLY,
    	eCountryLI,
    	eCountryLT,
    	eCountryLU,
    	eCountryMO,
    	eCountryMK,
    	eCountryMG,
    	eCountryMW,
    	eCountryMY,
    	eCountryMV,
    	eCountryML,
    	eCountryMT,
    	eCountryMH,
    	eCountryMQ,
    	eCountryMR,
    	eCountryMU,
    	eCountryYT,
    	eCountryMX,
    	eCountryFM,
    	eCountryMD,
    	eCountryMC,
    	eCountryMN,
    	eCountryME,
    	eCountryMS,
    	eCountryMA,
    	eCountryMZ,
    	eCountryMM,
    	eCountryNA,
    	eCountryNR,
    	eCountryNP,
    	eCountryNL,
    	eCountryAN,
    	eCountryNC,
    	eCountryNZ,
    	eCountryNI,
    	eCountryNE,
    	eCountryNG,
    	eCountryNU,
    	eCountryNF,
    	eCountryMP,
    	eCountryNO,
    	eCountryOM,
    	eCountryPK,
    	eCountryPW,
    	eCountryPS,
    	eCountryPA,
    	eCountryPG,
    	eCountryPY,
    	eCountryPE,
    	eCountryPH,
    	eCountryPN,
    	eCountryPL,
    	eCountryPT,
    	eCountryPR,
    	eCountryQA,
    	eCountryRE,
    	eCountryRO,
    	eCountryRU,
    	eCountryRW,
    	eCountryBL,
    	eCountrySH,
    	eCountryKN,
    	eCountryLC,
    	eCountryMF,
    	eCountryPM,
    	eCountryVC,
    	eCountryWS,
    	eCountrySM,
    	eCountryST,
    	eCountrySA,
    	eCountrySN,
    	eCountryRS,
    	eCountrySC,
    	eCountrySL,
    	eCountrySG,
    	eCountrySK,
    	eCountrySI,
    	eCountrySB,
    	eCountrySO,
    	eCountryZA,
    	eCountryGS,
    	eCountryES,
    	eCountryLK,
    	eCountrySD,
    	eCountrySR,
    	eCountrySJ,
    	eCountrySZ,
    	eCountrySE,
    	/**
    	 * Ordinal 212.
    	 */
    	eCountryCH,
    	eCountrySY,
    	eCountryTW,
    	eCountryTJ,
    	eCountryTZ,
    	eCountryTH,
    	eCountryTL,
    	eCountryTG,
    	eCountryTK,
    	eCountryTO,
    	eCountryTT,
    	eCountryTN,
    	eCountryTR,
    	eCountryTM,
    	eCountryTC,
    	eCountryTV,
    	eCountryUG,
    	eCountryUA,
    	eCountryAE,
    	eCountryGB,
    	/**
    	 * Ordinal 232.
    	 */
    	eCountryUS,
    	eCountryUM,
    	eCountryUY,
    	eCountryUZ,
    	eCountryVU,
    	eCountryVA,
    	eCountryVE,
    	eCountryVN,
    	eCountryVG,
    	eCountryVI,
    	eCountryWF,
    	eCountryEH,
    	eCountryYE,
    	eCountryZM,
    	/**
    	 * Last constant, ordinal 246, so values().length is 247.
    	 */
    	eCountryZW
    }
}
