package ch.tkl.rw.asset;

import ch.tkl.rw.asset.model.Blueprint;
import ch.tkl.rw.asset.model.BlueprintType;
import ch.tkl.rw.asset.model.Category;
import ch.tkl.rw.asset.model.Product;
import ch.tkl.rw.asset.model.Provider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jdo.JDODataStoreException;
import javax.jdo.PersistenceManager;
import javax.jdo.PersistenceManagerFactory;
import javax.jdo.Query;
import javax.jdo.Transaction;

/**
 * Reads and stores the asset database through JDO.
 *
 * <p>
 * One PersistenceManager is kept open for the life of the DataManager, and every JDO call is made
 * inside one of the synchronized methods below, so only one thread at a time works with it. The
 * scan thread and the event thread both call this class.
 *
 * <p>
 * Every object handed out is a detached copy: its fields are plain values, so it can be read on
 * any thread without the PersistenceManager (the related provider, product, type and category of a
 * blueprint are detached with their names). A detached Provider, Product, BlueprintType or Category
 * keeps its identity and can be put into a new Blueprint; {@link #updateBlueprint(Blueprint)} then
 * attaches them to their stored rows instead of inserting them again.
 *
 * <p>
 * Managed objects are never handed out: DataNucleus' own "Multithreaded" locking shares one lock
 * counter between threads, and a managed object read on another thread while a write runs here can
 * leave that lock held for ever (a dead-lock seen with DataNucleus 6.0.11).
 */
public class DataManager {
	private static final String TERRAIN_TEXTURE_TYPE = "cTerrainTextureBluePrint";

	private final PersistenceManager pm;

	// Managed objects of the small lookup tables by name; a miss falls back to a query.
	private final Map<String, Provider> providers = new HashMap<>();
	private final Map<String, BlueprintType> blueprintTypes = new HashMap<>();
	private final Map<String, Category> categories = new HashMap<>();
	// Detached copies of types and categories, shared by all callers: they have no setters.
	private final Map<String, BlueprintType> detachedTypes = new HashMap<>();
	private final Map<String, Category> detachedCategories = new HashMap<>();

	public DataManager(PersistenceManagerFactory pmf) {
		this.pm = pmf.getPersistenceManager();
		Transaction tx = this.pm.currentTransaction();
		tx.setNontransactionalRead(true);
		// Keep the field values of the managed objects after commit, so they need no reload.
		tx.setRetainValues(true);
		// Without this, reading a managed object inside a transaction (as attaching the detached
		// provider, product, type and category of a new blueprint does) reloads it.
		tx.setOptimistic(true);
	}

	/**
	 * @return all blueprints that have a category, ordered by category name, then blueprint name
	 */
	public synchronized List<Blueprint> findCategorizedBlueprints() {
		return queryBlueprints("category != null", "category.name ascending, name ascending", null);
	}

	/**
	 * @return the blueprints of type cTerrainTextureBluePrint, ordered by name
	 */
	public synchronized List<Blueprint> findTerrainTextures() {
		return queryBlueprints("blueprintType.name == :typeName", "name ascending", TERRAIN_TEXTURE_TYPE);
	}

	/**
	 * @return all blueprints, ordered by provider, product and path
	 */
	public synchronized List<Blueprint> findBlueprints() {
		return queryBlueprints(null, "provider.name ascending, product.name ascending, path ascending", null);
	}

	/**
	 * @return the blueprints of one product, ordered by path
	 */
	public synchronized List<Blueprint> findBlueprints(Product product) {
		return queryBlueprints("product == :product", "path ascending", product);
	}

	/**
	 * @return the stored paths of the blueprints of one product, relative to the product folder,
	 *         e.g. "Scenery\Tree.bin"
	 */
	public synchronized Set<String> findBlueprintPaths(Product product) {
		Query<Blueprint> q = pm.newQuery(Blueprint.class, "product == :product");
		try {
			q.setResult("path");
			return new HashSet<>(q.setParameters(product).executeResultList(String.class));
		} finally {
			q.closeAll();
		}
	}

	/**
	 * @return the provider with this name, with its products; it is stored first if it is new
	 */
	public synchronized Provider findOrAddProvider(String name) {
		return pm.detachCopy(findOrAdd(Provider.class, providers, name));
	}

	public synchronized BlueprintType findOrAddBlueprintType(String name) {
		return findOrAddDetached(BlueprintType.class, blueprintTypes, detachedTypes, name);
	}

	public synchronized Category findOrAddCategory(String name) {
		return findOrAddDetached(Category.class, categories, detachedCategories, name);
	}

	/**
	 * @return the product with this name of the provider; it is stored and added to the provider's
	 *         products first if it is new. Call findOrAddProvider again to see it in the products of
	 *         a provider.
	 */
	public synchronized Product findOrAddProduct(Provider provider, String name) {
		Provider managed = findOrAdd(Provider.class, providers, provider.getName());
		Product p = managed.findProduct(name);
		if (p == null) {
			Transaction tx = pm.currentTransaction();
			try {
				tx.begin();
				p = pm.makePersistent(new Product(managed, name));
				managed.addProduct(p);
				tx.commit();
			} finally {
				rollback(tx);
			}
		}
		return pm.detachCopy(p);
	}

	/**
	 * Stores a new blueprint. Its provider, product, type and category must come from this
	 * DataManager.
	 *
	 * @throws JDODataStoreException if the database rejects it, e.g. a second blueprint with the
	 *         same provider, product and path, or a name or path too long for its column
	 */
	public synchronized void updateBlueprint(Blueprint b) {
		Transaction tx = pm.currentTransaction();
		try {
			tx.begin();
			pm.makePersistent(b);
			tx.commit();
		} finally {
			rollback(tx);
		}
	}

	private <T> T findOrAddDetached(Class<T> cls, Map<String, T> managed, Map<String, T> detached, String name) {
		T o = detached.get(name);
		if (o == null) {
			o = pm.detachCopy(findOrAdd(cls, managed, name));
			detached.put(name, o);
		}
		return o;
	}

	/**
	 * Finds the managed object of the given class by its unique name field, or stores a new one
	 * made by the class' String constructor.
	 */
	private <T> T findOrAdd(Class<T> cls, Map<String, T> cache, String name) {
		T o = cache.get(name);
		if (o != null) {
			return o;
		}
		o = queryByName(cls, name);
		if (o == null) {
			Transaction tx = pm.currentTransaction();
			try {
				tx.begin();
				o = pm.makePersistent(cls.getConstructor(String.class).newInstance(name));
				tx.commit();
			} catch (ReflectiveOperationException ex) {
				throw new IllegalStateException(ex);
			} finally {
				rollback(tx);
			}
		}
		cache.put(name, o);
		return o;
	}

	private <T> T queryByName(Class<T> cls, String name) {
		Query<T> q = pm.newQuery(cls, "name == :name");
		try {
			return q.setParameters(name).executeUnique();
		} finally {
			q.closeAll();
		}
	}

	private List<Blueprint> queryBlueprints(String filter, String ordering, Object param) {
		Query<Blueprint> q = pm.newQuery(Blueprint.class);
		try {
			if (filter != null) {
				q.setFilter(filter);
			}
			q.setOrdering(ordering);
			if (param != null) {
				q.setParameters(param);
			}
			// One detach call for the whole list, so blueprints of the same provider, product, type
			// or category share one copy of it.
			return new ArrayList<>(pm.detachCopyAll(q.executeList()));
		} finally {
			q.closeAll();
		}
	}

	private static void rollback(Transaction tx) {
		if (tx.isActive()) {
			tx.rollback();
		}
	}
}
