package ch.tkl.rw.routeindex;

import ch.tkl.rwbase.Node;
import ch.tkl.rwbase.RWXPath;
import ch.tkl.rwbase.ReadSerz;
import ch.tkl.rwbase.RefNode;
import ch.tkl.rwbase.StructureNode;
import ch.tkl.rwbase.ValueNode;
import ch.tkl.utils.Utils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds ribbon-to-marker and marker-to-ribbon maps from a route's Tracks.bin and writes each as a
 * sorted text file.
 */
public class RouteIndex {
	private static final String CHARSET_ISO8859 = "ISO-8859-1";
	private static RWXPath trackRibbons = new RWXPath("Record/Network-cTrackNetwork/RibbonContainer/Network-cRibbonContainerUnstreamed/Ribbon/Network-cTrackRibbon");
	private static RWXPath ribbonID = new RWXPath("RibbonID/cGUID/DevString");
	private static RWXPath property = new RWXPath("Properties/Network-cPropertyContainer/Property/*");
	private Path routePath;
	private String routeName;
	private Map<String, List<String>> marker2ribbon = new HashMap<>();
	private Map<String, List<String>> ribbon2marker = new HashMap<>();

	public RouteIndex(Path rwPath, String routeId) {
		routePath = rwPath.resolve("Content\\Routes\\" + routeId);
	}

	public RouteIndex(Path route) {
		this.routePath = route;
	}

	public void initName() {
		ReadSerz r = new ReadSerz();
		try {
			r.buildNodes(routePath.resolve("RouteProperties.xml"));
			StructureNode rootNode = (StructureNode)r.getRootNode();
			ValueNode nameNode = (ValueNode)rootNode.getSubnode(new String[]{"DisplayName", "Localisation-cUserLocalisedString", "English"});
			routeName = nameNode.getValue().toString();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void writeIndex1() {
		List<String> markers = new ArrayList<>();
		for (Map.Entry<String, List<String>> e: this.ribbon2marker.entrySet()) {
			StringBuilder sb = new StringBuilder();
			// Produces "ribbonId","m1 - m2", with markers in scan order and duplicates kept.
			sb.append("\"").append(e.getKey()).append("\",\"");
			String separator = "";
			for (String m: e.getValue()) {
				sb.append(separator).append(m);
				separator = " - ";
			}
			sb.append("\"");
			markers.add(sb.toString());
		}
		// Every line starts with a quote and the ribbon id, so sorting orders by ribbon id.
		Collections.sort(markers);
		
		PrintWriter pw;
		try {
			// Path is relative to the working directory. If the file cannot be opened, the
			// exception is swallowed and nothing is written.
			pw = new PrintWriter("Index\\" + routeName + ".txt", CHARSET_ISO8859);
			// The header is a leading space followed by the line count, e.g. " 42".
			pw.println(" " + markers.size());
			for (String marker : markers) {
				pw.println(marker);
			}
			pw.close();
		} catch (FileNotFoundException | UnsupportedEncodingException e) {
		}
	}

	public void writeIndex2() {
		List<String> markers = new ArrayList<>();
		for (Map.Entry<String, List<String>> e: this.marker2ribbon.entrySet()) {
			StringBuilder sb = new StringBuilder();
			// Produces marker,ribbon1,ribbon2.
			sb.append(e.getKey()).append(",");
			String separator = "";
			for (String m: e.getValue()) {
				sb.append(separator).append(m);
				separator = ",";
			}
			sb.append("");
			markers.add(sb.toString());
		}
		Collections.sort(markers);
		PrintWriter pw;
		try {
			pw = new PrintWriter("Index1\\" + routeName + ".txt", CHARSET_ISO8859);
			pw.println(" " + markers.size());
			for (String marker : markers) {
				pw.println(marker);
			}
			pw.close();
		} catch (FileNotFoundException | UnsupportedEncodingException e) {
		}
	}


	public void scanTracksBin() {
		ReadSerz r = new ReadSerz();
		try {
			r.buildNodes(routePath.resolve("Networks\\Tracks.bin"));
		} catch (IOException e) {
			e.printStackTrace();
		}

		StructureNode rootNode = (StructureNode)r.getRootNode();
		List<StructureNode> ribbons = (List<StructureNode>)Utils.cast(trackRibbons.selectNodes(rootNode));

		// map from ID (RefId) to name (as name is not always available)
		Map<Integer, String> idToName = new HashMap<>();   
		
		for (StructureNode ribbon : ribbons) {
			if (!"Network-cTrackRibbon".equals(ribbon.getName())) {
				System.out.println("  Expecting TrackRibbon, found " + ribbon.getName());
				continue;
			}
			ValueNode idNode = (ValueNode)ribbonID.selectSingleNode(ribbon);
			String id = idNode.getValue().toString();
			
			List<Node> properties = (List<Node>) Utils.cast(property.selectNodes(ribbon));
			Node ownedEntity = null;
			for (Node property : properties) {			
				// Reset per property so a previous entity is not reused.
				ownedEntity = null;
				String componentName;
				if ("Network-cTrackMarkerProperty".equals(property.getName())) {
					componentName = "Network-cTrackMarkerComponent";
				} else if ("Network-cPortalProperty".equals(property.getName())) {
					componentName = "Network-cTrackMarkerComponent";
				} else if ("Network-cTransferPointProperty".equals(property.getName())){
					componentName = "Network-cTransferPointComponent";
				} else {
					continue;
				}

				StructureNode sMarker = (StructureNode)property;
				ownedEntity = sMarker.getSubnode(new String[]{"Entity", "cOwnedEntity"});
				
				if (ownedEntity == null) {
					// Unnamed Signal, Crossing etc.
					String name = "Unnamed " + property.getName().substring(9, property.getName().length()-8);
					addEntry(ribbon2marker, id, name);
					addEntry(marker2ribbon, name, id);
					continue;
				}
				
				if (ownedEntity instanceof RefNode) {
					// same marker in previous ribbon
					RefNode rentity = (RefNode)ownedEntity;
					// Resolves only if the defining entity appeared earlier and had a DisplayName;
					// otherwise name is null and still indexed.
					String name = idToName.get(rentity.getRefId());
					addEntry(ribbon2marker, id, name);
					addEntry(marker2ribbon, name, id);
					continue;
				}			
				
				StructureNode sentity = (StructureNode)ownedEntity;
				ValueNode vname = (ValueNode)sentity.getSubnode(new String[]{"Component", componentName, "DisplayName"});				
				// Entities without DisplayName are neither indexed nor remembered for later
				// references.
				if (vname != null) {
					String name = vname.getValue().toString().trim();
					idToName.put(sentity.getId(), name);
					addEntry(ribbon2marker, id, name);
					addEntry(marker2ribbon, name, id);
				}
			}
		}
	}

	/**
	 * Creates the list on first use of a key; duplicate values are kept.
	 */
	public static void addEntry(Map<String, List<String>> index, String key, String value) {
		List<String> values = index.get(key);
		if (values == null) {
			values = new ArrayList<String>();
			index.put(key, values);
		}
		values.add(value);
	}
}
