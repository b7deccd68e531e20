/*
 * Persistent provider record that owns its products through Product's provider field and looks
 * them up by name; the products collection stays null until the first addProduct call.
 */
package ch.tkl.rw.asset.model;

import java.util.Collection;
import java.util.HashSet;

import javax.jdo.annotations.DatastoreIdentity;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.Unique;

@PersistenceCapable(table="PROVIDER", detachable="true")
@DatastoreIdentity(strategy=IdGeneratorStrategy.IDENTITY, column="ID")
@Unique(name="PROVIDER_NAME", members="name")
@FetchGroup(name="products", members=@Persistent(name="products"))
public class Provider {
	private String name;
	@Persistent(mappedBy="provider", defaultFetchGroup="true")
	private Collection<Product> products;
	
	public Provider(String name) {
		this.name = name;		
		this.products = null;
	}
	
	public String getName() {
		return this.name;
	}
	
	
	public void addProduct(Product p) {
		if (this.products == null) {
			this.products = new HashSet<>();
		}
		this.products.add(p);
	}
	
	public Product findProduct(String productName) {
		// Linear scan returning the first product with an equal name, or null when none matches or
		// no product was ever added.
		if (this.products == null) return null;
		for(Product p: this.products) {
			if (p.getName().equals(productName)) {
				return p;
			}
		}
		return null;
	}
	
	@Override
	public String toString() {
		return this.name;
	}

}
