/*
 * Parses one blueprint file with ReadSerz and stores a persistent record of it, deriving type,
 * display name, scenario flag and category from the node under the root's Blueprint node. Type and
 * category are resolved through DataManager's find-or-add calls. The init steps depend on their
 * order: name and category read blueprintType, and initCategory can override validInScenarios.
 * Provider, product and path together must be unique in the table.
 */
package ch.tkl.rw.asset.model;

import ch.tkl.rw.asset.DataManager;
import ch.tkl.rwbase.Node;
import ch.tkl.rwbase.ReadSerz;
import ch.tkl.rwbase.StructureNode;
import ch.tkl.rwbase.ValueNode;

import java.io.IOException;
import java.nio.file.Path;

import javax.jdo.annotations.DatastoreIdentity;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.Unique;

@PersistenceCapable(table="BLUEPRINT", detachable="true")
@DatastoreIdentity(strategy=IdGeneratorStrategy.IDENTITY, column="ID")
@Unique(name="BLUEPRINT_PPP", members={"provider", "product", "path"})
public class Blueprint {
	@Persistent(column="PROVIDER_ID", defaultFetchGroup="true")
	private Provider provider;
	@Persistent(column="PRODUCT_ID", defaultFetchGroup="true")
	private Product product;
	private String path;
	private String name;
	@Persistent(column="BLUEPRINTTYPE_ID", defaultFetchGroup="true")
	private BlueprintType blueprintType;	
	@Persistent(column="CATEGORY_ID", defaultFetchGroup="true")
	private Category category;
	// Stays false unless initValidInScenarios or the consist branch of initCategory sets it.
	private boolean validInScenarios;
	
	public Blueprint(DataManager dm, Provider provider, Product product, String parentPath, Path f) throws IOException {
		this.provider = provider;
		this.product = product;
		// Plain concatenation with no separator added, so parentPath must already end with one;
		// "Scenery/" plus "tree.bin" gives "Scenery/tree.bin".
		this.path = parentPath + f.getFileName();
		ReadSerz rs = new ReadSerz();
		rs.buildNodes(f);
		
		// blueprintType must be set first because later steps compare its name, and initCategory
		// runs last so its consist rule wins over initValidInScenarios.
		this.initBlueprintType(dm, rs);
		this.initName(rs);
		this.initValidInScenarios(rs);
		this.initCategory(dm, rs);
	}
	
	private void initBlueprintType(DataManager dm, ReadSerz rs) {		
		StructureNode root = (StructureNode) rs.getRootNode();
		// The node reached through Blueprint and the '*' segment is the typed record; its node
		// name is stored as the blueprint type.
		StructureNode type = (StructureNode) root.getSubnode(new String[]{"Blueprint", "*"});
		this.blueprintType = dm.findOrAddBlueprintType(type.getName());
	}
	
	private void initName(ReadSerz rs) {
		StructureNode root = (StructureNode) rs.getRootNode();
		StructureNode type = (StructureNode) root.getSubnode(new String[]{"Blueprint", "*"});
		// Tries the direct DisplayName first, then the one under BrowseInformation; metadata
		// blueprints then fall back to MetaData Name, everything else to "No Name".
		String[] segments = new String[]{"DisplayName", "*", "English"};
		ValueNode n = (ValueNode) type.getSubnode(segments);
		if (n == null) {
			segments = new String[]{"BrowseInformation", "*", "DisplayName", "*", "English"};
			n = (ValueNode) type.getSubnode(segments);
		}

		if (n != null) {
			this.name = n.getValue().toString();
		} else if ("cMetadataBlueprint".equals(this.blueprintType.getName())) {
			n = (ValueNode) type.getSubnode(new String[]{"MetaData", "*", "Name"});
			this.name = (n != null) ? n.getValue().toString() : "No Name";
		} else {
			this.name = "No Name";	
		}
		
		// An empty name from any source is replaced too, so name is never the empty string.
		if ("".equals(this.name)) {
			this.name = "No Name";
		}
	}
	
	private void initValidInScenarios(ReadSerz rs) {
		StructureNode root = (StructureNode) rs.getRootNode();
		StructureNode type = (StructureNode) root.getSubnode(new String[]{"Blueprint", "*"});
		ValueNode n = (ValueNode) type.getSubnode(new String[]{"BrowseInformation", "*", "ValidInScenarios"});
		if (n != null) {
			// Only the exact value "eTrue" counts as true; a flag with any other value gives
			// false, and the RailVehicleComponent check is skipped.
			this.validInScenarios = "eTrue".equals(n.getValue());
		} else {
			StructureNode sn = (StructureNode) type.getSubnode(new String[]{"RailVehicleComponent"});
			if (sn != null) {
				this.validInScenarios = true;
			}
		}
	}

	private void initCategory(DataManager dm, ReadSerz rs) {
		StructureNode root = (StructureNode) rs.getRootNode();
		StructureNode type = (StructureNode) root.getSubnode(new String[]{"Blueprint", "*"});
		ValueNode vn = (ValueNode) type.getSubnode(new String[]{"BrowseInformation", "*", "Category"});
		// A BrowseInformation category takes priority for every type and loses its first
		// character.
		if (vn != null) {
			this.category = dm.findOrAddCategory(extractCategory(vn, 1));
		} else if ("cRoadSectionBlueprint".equals(this.blueprintType.getName())) {
			this.category = dm.findOrAddCategory("Road Section");
		} else if ("cTrackSectionBlueprint".equals(this.blueprintType.getName())) {
			this.category = dm.findOrAddCategory("Track Section");
		} else if ("cTenderBlueprint".equals(this.blueprintType.getName())) {
			this.category = dm.findOrAddCategory("Tender");		
		} else if ("cLoftSectionBlueprint".equals(this.blueprintType.getName())) {
			vn = (ValueNode) type.getSubnode(new String[]{"Category"});
			this.category = dm.findOrAddCategory(extractCategory(vn, 1));  
		} else if ("cPlatformSectionBlueprint".equals(this.blueprintType.getName())) {
			vn = (ValueNode) type.getSubnode(new String[]{"Category"});
			this.category = dm.findOrAddCategory(extractCategory(vn, 1));  
		} else if ("cEngineBlueprint".equals(this.blueprintType.getName())) {
			// Engines and consists use EngineType in full (start 0), unlike the other lookups,
			// which skip one character.
			vn = (ValueNode) type.getSubnode(new String[]{"RailVehicleComponent", "*", "EngineType"});
			this.category = dm.findOrAddCategory(extractCategory(vn, 0));
		} else if ("cWagonBlueprint".equals(this.blueprintType.getName())) {
			// Wagons are classed by cargo: no cargo definition means inert, a passenger doorway
			// means passenger, any other definition means freight.
			Node n = type.getSubnode(new String[]{"CargoComponent", "cCargoComponentBlueprint", "CargoDef", "*"});
			if (n == null) {
				this.category = dm.findOrAddCategory("Inert Wagon");
			} else if ("cPassengerDoorwayDef".equals(n.getName())) {
				this.category = dm.findOrAddCategory("Passenger");
			} else {
				this.category = dm.findOrAddCategory("Freight Wagon");
			}
		} else if ("cConsistBlueprint".equals(this.blueprintType.getName())) {
			// Consists are always marked usable in scenarios, replacing what initValidInScenarios
			// found.
			this.validInScenarios = true;
			vn = (ValueNode) type.getSubnode(new String[]{"EngineType"});
			this.category = dm.findOrAddCategory(extractCategory(vn, 0));
		}
		
		// Types not listed above leave category null and end up as "Uncategorised".
		if (this.category == null) {
			this.category = dm.findOrAddCategory("Uncategorised");
		}	
	}
	
	// With start 1, "X" gives "Uncategorised" and "XRoad" gives "Road"; a missing node or value
	// also gives "Uncategorised".
	private String extractCategory(ValueNode n, int start) {
		if (n == null) return "Uncategorised";
		if (n.getValue() == null) return "Uncategorised";
		String r = n.getValue().toString();
		if (r.length() > start) return r.substring(start);
		return "Uncategorised";
	}
	
	public Provider getProvider() {
		return this.provider;
	}
	
	public Product getProduct() {
		return this.product;
	}
	
	public BlueprintType getBlueprintType() {
		return this.blueprintType;
	}
	
	public String getPath() {
		return this.path;
	}
	
	public String getName() {
		return this.name;
	}
	
	public Category getCategory() {
		return this.category;
	}
	
	public boolean isValidInScenarios() {
		return validInScenarios;
	}

	@Override
	public String toString() {
		// Semicolon-separated row ending in a semicolon, with empty fields for a missing category
		// or type.
		return provider + ";" + product + ";" + path + ";" + name + ";" + (validInScenarios ? "Yes" : "No") + ";"  
					+ getCategoryName() + ";" + getBlueprintTypeName() + ";";
	}
	
	private String getCategoryName() {
		return (this.category != null) ? this.category.getName() : "";
	}
	
	private String getBlueprintTypeName() {
		// Drops the first character of the type name, so "cTenderBlueprint" prints as
		// "TenderBlueprint".
		return (this.blueprintType != null) ? this.blueprintType.getName().substring(1) : "";
	}
	
	public String getRWPath() {
		// Provider P, product Q and path "a/b.bin" give "P/Q/a/b.bin".
		StringBuilder sb = new StringBuilder();
		sb.append(this.provider.getName()).append("/");
		sb.append(this.product.getName()).append("/");
		sb.append(path);
		return sb.toString();
	}
}
