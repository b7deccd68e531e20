package ch.tkl.rw.display;

import ch.tkl.rw.Localised;
import ch.tkl.rw.types.ScenarioProperties;
import ch.tkl.rwbase.StructureNode;
import ch.tkl.rwbase.ValueNode;
import ch.tkl.utils.Utils;

import java.util.Comparator;
import java.util.Date;

public class Scenario {

	/**
	 * Ordered by name, then by id, so two scenarios sharing a name still have a fixed order;
	 * ScenarioLister's binary search relies on this order.
	 */
	public static final Comparator<Scenario> SCENARIO_COMPARATOR = new Comparator<Scenario>() {
		@Override
		public int compare(Scenario o1, Scenario o2) {
			int r = o1.getName().compareTo(o2.getName());
			if (r == 0) {
				r = o1.getScenarioId().compareTo(o2.getScenarioId());
			}
			return r;
		}
	};

	private RouteInfo route;
	private String scenarioId;
	private String name;
	private String scenarioClass;
	private long workshopId;
	private Date lastSavedTimestamp;
	
	public Scenario(RouteInfo route, String scenarioId, StructureNode rootNode) {
		this.route = route;
		// A trailing slash is dropped, e.g. "abc/" becomes "abc", so ids taken from directory
		// paths match those without one.
		if (scenarioId.endsWith("/")) {
			this.scenarioId = scenarioId.substring(0,   scenarioId.length() -1);
		} else {
			this.scenarioId = scenarioId;
		}

		StructureNode names = (StructureNode) rootNode.getSubnode("DisplayName", "Localisation-cUserLocalisedString");
		// Only this constructor trims the name; the ScenarioProperties one does not.
		this.name = Localised.extractName(names).trim();
		if (Utils.emptyString(name)) {
			this.name = this.scenarioId;
		}
		// ScenarioClass is required here: without it getValue is called on null.
		ValueNode classNode = (ValueNode) rootNode.getSubnode("ScenarioClass");
		this.scenarioClass = classNode.getValue().toString();
		
		ValueNode workshipIdNode = (ValueNode) rootNode.getSubnode("WorkshopId");
		// WorkshopId is optional; 0 stands for none, and getRichName colours only non-zero ids.
		if (workshipIdNode == null) {
			workshopId = 0;
		} else {
			workshopId = (Long) workshipIdNode.getValue();
		}
	}

	public Scenario(RouteInfo route, String scenarioId, ScenarioProperties s) {
		this.route = route;
		if (scenarioId.endsWith("/")) {
			this.scenarioId = scenarioId.substring(0,   scenarioId.length() -1);
		} else {
			this.scenarioId = scenarioId;
		}
		this.name = Localised.extractName(s.getDisplayName());
		if (Utils.emptyString(name)) {
			this.name = this.scenarioId;
		}
		this.scenarioClass = s.getScenarioClass();
		this.workshopId = s.getWorkshopId();
	}

	public RouteInfo getRoute() {
		return route;
	}

	public String getScenarioId() {
		return scenarioId;
	}

	public String getName() {
		return name;
	}

	public String getScenarioClass() {
		return scenarioClass;
	}
	
	@Override
	public String toString() {
		return name;
	}

	/**
	 * The scenario class is checked first, so a workshop scenario of one of these classes gets the
	 * class colour, not fuchsia.
	 */
	public String getRichName() {
		if ("eFreeRoamScenarioClass".equals(scenarioClass)) {
			return "<html><span color=\"blue\">" + name + "</span>";
		}
		if ("eCareerScenarioClass".equals(scenarioClass)) {
			return "<html><span color=\"red\">" + name + "</span>";
		}
		if ("eTemplateScenarioClass".equals(scenarioClass)) {
			return "<html><span color=\"green\">" + name + "</span>";
		}
		if ("eRelayScenarioClass".equals(scenarioClass)) {
			return "<html><span color=\"Teal\">" + name + "</span>";
		}
		if (workshopId != 0) {
			return "<html><span color=\"fuchsia\">" + name + "</span>";
		}
		return name;
	}

	public void setLastSavedTimestamp(Date saveDate) {
		lastSavedTimestamp = Utils.cloneDate(saveDate);
	}

	public Date getLastSavedTimestamp() {
		return Utils.cloneDate(lastSavedTimestamp);
	}

}
