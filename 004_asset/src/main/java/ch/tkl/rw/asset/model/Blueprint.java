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

@PersistenceCapable(table = "BLUEPRINT", detachable = "true")
@DatastoreIdentity(strategy = IdGeneratorStrategy.IDENTITY, column = "ID")
@Unique(name = "BLUEPRINT_PPP", members = { "provider", "product", "path" })
public class Blueprint {
	
	public Blueprint(DataManager dm, Provider provider, Product product, String parentPath, Path f) {
		super();
		
		this.provider = provider;
		this.product = product;
		// No separator is added, so parentPath must already end with one, e.g. "a/b/" + "x.bin"
		// gives "a/b/x.bin".
		this.path = parentPath + f.getFileName().toString();
		
		ReadSerz rs = new ReadSerz();
		try {
			rs.buildNodes(f);
		} catch (IOException e) {
		}
		
		// Runs first: initName and initCategory read blueprintType's name, so the other init steps
		// depend on it.
		initBlueprintType(dm, rs);
		initName(rs);
		initValidInScenarios(rs);
		// Runs after initValidInScenarios because the cConsistBlueprint branch sets
		// validInScenarios to true, overriding whatever was read there.
		initCategory(dm, rs);
	}

	// No-arg constructor for the persistence layer
	protected Blueprint() {
	}

	@Persistent(column = "BLUEPRINTTYPE_ID", defaultFetchGroup = "true")
	private BlueprintType blueprintType;
	@Persistent(column = "CATEGORY_ID", defaultFetchGroup = "true")
	private Category category;
	private String name;
	private String path;
	@Persistent(column = "PRODUCT_ID", defaultFetchGroup = "true")
	private Product product;
	@Persistent(column = "PROVIDER_ID", defaultFetchGroup = "true")
	private Provider provider;
	private boolean validInScenarios;

	private void initBlueprintType(DataManager dm, ReadSerz rs) {
		StructureNode root = (StructureNode) rs.getRootNode();
		// "*" matches any child, so the name of the first node under "Blueprint" is used as the
		// blueprint type name.
		StructureNode type = (StructureNode) root.getSubnode(new String[] { "Blueprint", "*" });
		this.blueprintType = dm.findBlueprintType(type.getName());
	}

	private void initName(ReadSerz rs) {
		StructureNode root = (StructureNode) rs.getRootNode();
		StructureNode type = (StructureNode) root.getSubnode(new String[] { "Blueprint", "*" });
		ValueNode n;
		// The top-level DisplayName is tried first, then the one under BrowseInformation.
		n = (ValueNode) type.getSubnode(new String[] { "DisplayName", "*", "English" });
		if (n == null) {
			n = (ValueNode) type.getSubnode(new String[] { "BrowseInformation", "*", "DisplayName", "*", "English" });
		}
		if (n != null) {
			this.name = n.getValue().toString();
		} else if ("cMetadataBlueprint".equals(this.blueprintType.getName())) {
			n = (ValueNode) type.getSubnode(new String[] { "MetaData", "*", "Name" });
			this.name = n.getValue().toString();
		} else {
			this.name = "No Name";
		}

		// An empty display name falls back to the same placeholder as a missing one.
		if ("".equals(this.name)) {
			this.name = "No Name";
		}
	}

	private void initValidInScenarios(ReadSerz rs) {
		StructureNode root = (StructureNode) rs.getRootNode();
		StructureNode type = (StructureNode) root.getSubnode(new String[] { "Blueprint", "*" });
		ValueNode n = (ValueNode) type
				.getSubnode(new String[] { "BrowseInformation", "*", "ValidInScenarios" });
		if (n != null) {
			// Only the exact value "eTrue" counts; without the node, a RailVehicleComponent marks
			// it valid, else it stays false.
			this.validInScenarios = "eTrue".equals(n.getValue());
		} else {
			StructureNode sn = (StructureNode) type.getSubnode(new String[] { "RailVehicleComponent" });
			if (sn != null) {
				this.validInScenarios = true;
			}
		}
	}

	private void initCategory(DataManager dm, ReadSerz rs) {
		StructureNode root = (StructureNode) rs.getRootNode();
		StructureNode type = (StructureNode) root.getSubnode(new String[] { "Blueprint", "*" });
		ValueNode vn = (ValueNode) type
				.getSubnode(new String[] { "BrowseInformation", "*", "Category" });
		if (vn != null) {
			String categoryName = vn.getValue().toString();
			// The first character is dropped before lookup; an empty value leaves category null.
			if (categoryName.length() > 0) {
				this.category = dm.findCategory(categoryName.substring(1));
			}
		} else if ("cRoadSectionBlueprint".equals(this.blueprintType.getName())) {
			this.category = dm.findCategory("Road Section");
		} else if ("cTrackSectionBlueprint".equals(this.blueprintType.getName())) {
			this.category = dm.findCategory("Track Section");
		} else if ("cTenderBlueprint".equals(this.blueprintType.getName())) {
			this.category = dm.findCategory("Tender");
		} else if ("cLoftSectionBlueprint".equals(this.blueprintType.getName())) {
			vn = (ValueNode) type.getSubnode(new String[] { "Category" });
			this.category = dm.findCategory(vn.getValue().toString().substring(1));
		} else if ("cPlatformSectionBlueprint".equals(this.blueprintType.getName())) {
			vn = (ValueNode) type.getSubnode(new String[] { "Category" });
			this.category = dm.findCategory(vn.getValue().toString().substring(1));
		} else if ("cEngineBlueprint".equals(this.blueprintType.getName())) {
			vn = (ValueNode) type.getSubnode(new String[] { "RailVehicleComponent", "*", "EngineType" });
			this.category = dm.findCategory(vn.getValue().toString());
		} else if ("cWagonBlueprint".equals(this.blueprintType.getName())) {
			Node n = type.getSubnode(
					new String[] { "CargoComponent", "cCargoComponentBlueprint", "CargoDef", "*" });
			// Wagons are classed by cargo definition: none means inert, a passenger doorway means
			// passenger, anything else freight.
			if (n == null) {
				this.category = dm.findCategory("Inert Wagon");
			} else if ("cPassengerDoorwayDef".equals(n.getName())) {
				this.category = dm.findCategory("Passenger");
			} else {
				this.category = dm.findCategory("Freight Wagon");
			}
		} else if ("cConsistBlueprint".equals(this.blueprintType.getName())) {
			this.validInScenarios = true;
			vn = (ValueNode) type.getSubnode(new String[] { "EngineType" });
			this.category = dm.findCategory(vn.getValue().toString());
		}
	}

	public Provider getProvider() {
		return provider;
	}

	public Product getProduct() {
		return product;
	}

	public BlueprintType getBlueprintType() {
		return blueprintType;
	}

	public String getPath() {
		return path;
	}

	public String getName() {
		return name;
	}

	public Category getCategory() {
		return category;
	}

	public boolean isValidInScenarios() {
		return validInScenarios;
	}

	@Override
	public String toString() {
		// Each field, including the last, is followed by ';'; a missing category or type gives an
		// empty field.
		StringBuilder sb = new StringBuilder();
		sb.append(provider).append(";");
		sb.append(product).append(";");
		sb.append(path).append(";");
		sb.append(name).append(";");
		sb.append(validInScenarios ? "Yes" : "No").append(";");
		sb.append(getCategoryName()).append(";");
		sb.append(getBlueprintTypeName()).append(";");
		return sb.toString();
	}

	private String getCategoryName() {
		String s = "";
		if (category != null) {
			s = category.getName();
		}
		return s;
	}

	private String getBlueprintTypeName() {
		String s = "";
		if (blueprintType != null) {
			// Drops the leading character, e.g. "cEngineBlueprint" becomes "EngineBlueprint".
			s = blueprintType.getName().substring(1);
		}
		return s;
	}

	public String getRWPath() {
		StringBuilder sb = new StringBuilder();
		sb.append(provider.getName()).append("/");
		sb.append(product.getName()).append("/");
		sb.append(path);
		return sb.toString();
	}

}
