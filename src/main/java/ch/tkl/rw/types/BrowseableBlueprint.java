/*
 * Browse types for blueprints: a category enum and a BrowseInformation record holding a localized
 * display name and description, a category and a nullable scenario flag. The interface declares no
 * methods of its own.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.localisation.UserLocalisedString;

public interface BrowseableBlueprint
{
	/**
	 * 资产所属分类
	 */
	public enum BrowseableCategory
	{
		/**
		 * Ordinal 0 of 42 constants; reordering shifts every later ordinal.
		 */
		eUncategorised,
		eExcludeFromBrowserList,
		eDomesticBuildings,
		eCommercialIndustrialBuildings,
		eFoliageWater,
		eStations,
		ePeopleAnimalsVehicles,
		eTrackInfrastructure,
		eClutter,
		eBridgesViaductsTunnels,
		/**
		 * eSounds and eSound are separate constants, as are eBridgesViaductsTunnels and
		 * eBridgesAndViaducts.
		 */
		eSounds,
		eMisc,
		eAnimals,
		eAnimatedInteractive,
		eAnimatedScenery,
		eBridgesAndViaducts,
		eCarriageInteriors,
		eComponentStations,
		eFeatureBuildings,
		eFeatureStations,
		eFoliageLarge,
		eFoliageSmall,
		eGenericBuildings,
		eGenericLargeObjects,
		eGenericSmallObjects,
		eGenericStations,
		eLocomotoves,
		eModernSignals,
		ePeople,
		eProceduralSceneryLofts,
		eRoads,
		eRollingStock,
		eSceneryVehicles,
		eSceneryBrush,
		eSemaphoreSignals,
		eSignage,
		eTrack,
		eTrees,
		eTunnelEntrances,
		e3DCabs,
		eSound,
		eTemplateScenarioObjects
	}
	
	/**
	 * Blueprint的元数据
	 */ 
	public static class BrowseInformation	
	{
		/*      ------------------ Members ------------------      */
		
		private UserLocalisedString displayName;
		private UserLocalisedString description;
		private BrowseableCategory category;
		private Boolean validInScenarios;
		
		/**
		 * Only the display name has a getter in this class.
		 */
		public UserLocalisedString getDisplayName() { return this.displayName; }
	}
}
