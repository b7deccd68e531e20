package ch.tkl.rw.asset.model;

import javax.jdo.annotations.DatastoreIdentity;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.Unique;

/**
 * Blueprint type, named by the RailWorks class of the blueprint, e.g. "cEngineBlueprint". Types
 * are unique by name.
 */
@PersistenceCapable(table="BLUEPRINTTYPE", detachable="true")
@DatastoreIdentity(strategy=IdGeneratorStrategy.IDENTITY, column="ID")
public class BlueprintType {
	@Persistent
	@Unique
	private String name;

	public BlueprintType(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	@Override
	public String toString() {
		return this.name;
	}
}
