package ch.tkl.rw.types;

import ch.tkl.rw.types.network.Direction;
import ch.tkl.rw.types.network.Property;

import java.util.ArrayList;
import java.util.List;

/**
 * Both lists start empty; each entry carries its own GUID.
 */
public class ScenarioNetworkProperties {

	public static class UnlinkedPropertyPair {
		private GUID ID;
		private Property property;
	}

	/**
	 * One ribbon, given by its length, start and end positions and an explicit direction; its
	 * property list starts empty.
	 */
	public static class NetworkRibbonSimplePropertyReplacement {
		private GUID ID;
		private int simpleValuePropertyEditFlag;
		private float ribbonLength;
		private FarVector2 ribbonStartPosition;
		private FarVector2 ribbonEndPosition;
		private Direction ribbonExplicitDirection;
		private List<Property> property = new ArrayList<>();
	}

	private List<UnlinkedPropertyPair> property = new ArrayList<>();
	private List<NetworkRibbonSimplePropertyReplacement> simpleValuePropertyReplacement = new ArrayList<>();
}
