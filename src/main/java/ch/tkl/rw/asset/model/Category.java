/*
 * A JDO-persisted value holding one category name, stored in table CATEGORY with a generated ID,
 * whose toString returns the bare name so it prints directly.
 */
package ch.tkl.rw.asset.model;

import javax.jdo.annotations.DatastoreIdentity;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.Unique;

/**
 * Blueprint category, e.g. "Freight Wagon" or "Uncategorised". Categories are unique by name.
 */
@PersistenceCapable(table="CATEGORY", detachable="true")
@DatastoreIdentity(strategy=IdGeneratorStrategy.IDENTITY, column="ID")
public class Category {
	/**
	 * Blueprint obtains instances only through DataManager.findOrAddCategory.
	 */
	@Persistent
	@Unique
	private String name;

	public Category(String name) {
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
