package ch.tkl.rw.asset.model;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.DatastoreIdentity;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.Unique;

/**
 * A product folder below a provider folder, e.g. Assets/&lt;provider&gt;/&lt;product&gt;. A product is
 * unique per provider and name. The provider field is the owner side of
 * {@link Provider#addProduct(Product)} (mapped by "provider").
 */
@PersistenceCapable(table="PRODUCT", detachable="true")
@DatastoreIdentity(strategy=IdGeneratorStrategy.IDENTITY, column="ID")
@Unique(name="PRODUCT_PN", members={"provider", "name"})
public class Product {
	@Persistent(column="PROVIDER_ID", defaultFetchGroup="true")
	private Provider provider;
	// AssetDatabase.initDB widens the column to 64 on every start.
	@Persistent
	@Column(name="NAME", length=64)
	private String name;

	public Product(Provider provider, String name) {
		this.provider = provider;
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
