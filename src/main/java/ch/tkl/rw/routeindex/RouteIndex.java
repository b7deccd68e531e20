/*
 * Builds text indexes that link track markers to the ribbons they sit on for one route, read from
 * the route folder or from a MainContent.ap archive opened as a zip file system. Callers run
 * initName first, because every writer names its output after routeName. scanTracksBin then fills
 * ribbon2marker and marker2ribbon from Networks/Tracks.bin, and the three writers only read those
 * maps. close releases the archive file system and runs last.
 */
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
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class RouteIndex {
	private static final String CHARSET_ISO8859 = "ISO-8859-1";
	private static RWXPath trackRibbons = new RWXPath("Record/Network-cTrackNetwork/RibbonContainer/Network-cRibbonContainerUnstreamed/Ribbon/Network-cTrackRibbon");
	private static RWXPath ribbonID = new RWXPath("RibbonID/cGUID/DevString");
	private static RWXPath property = new RWXPath("Properties/Network-cPropertyContainer/Property/*");

	/**
	 * Set only by the archive constructor; stays null for plain folders, and close checks for
	 * that.
	 */
	private FileSystem fs = null;
	private String routeId;	
	private Path routePath;
	private String routeName;
	
	/**
	 * Two views of the same pairs, filled together by scanTracksBin: marker name to ribbon ids,
	 * and ribbon id to marker names, with the TreeMap keeping ribbon ids ordered.
	 */
	private Map<String, List<String>> marker2ribbon = new HashMap<>();
	private Map<String, List<String>> ribbon2marker = new TreeMap<>();
	
	public RouteIndex(Path route) {
		this.routePath = route;
		this.routeId = String.valueOf(this.routePath.getFileName());
	}
	
	public RouteIndex(Path route, Path mainContent) {
		Map<String, Object> env = new HashMap<>();
		// The zip provider's encoding option decodes entry names as ISO-8859-1.
		env.put("encoding", "ISO8859-1");
		try {
			this.fs = FileSystems.newFileSystem(URI.create("jar:" + mainContent.toUri()), env);
			// The route root is the archive root; the route id is the route folder's name.
			this.routePath = fs.getPath("/");
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		this.routeId = String.valueOf(route.getFileName());
	}
	
	public void close() {
		try {
			if (this.fs != null) { 
				this.fs.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	

	public void initName() {
		ReadSerz r = new ReadSerz();
		try {
			r.buildNodes(this.routePath.resolve("RouteProperties.xml"));
			StructureNode rootNode = (StructureNode) r.getRootNode();
			ValueNode nameNode = (ValueNode) rootNode.getSubnode(new String[]{"DisplayName", "Localisation-cUserLocalisedString", "English"});
			this.routeName = nameNode.getValue().toString();
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		
		// Falls back to the route folder name when Utils.emptyString reports the name as empty.
		if (Utils.emptyString(this.routeName)) {
			this.routeName = this.routeId; 
		}
	}
	
	/**
	 * Writes "Index/<routeName>.txt" relative to the working directory. The first line is the
	 * count with a leading space, then one sorted line per ribbon, for example "ribbonId","A - B".
	 */
	public void writeIndex1() {
		List<String> markers = new ArrayList<>();
		for(Map.Entry<String, List<String>> e: this.ribbon2marker.entrySet()) {
			StringBuilder sb = new StringBuilder();
			sb.append("\"").append(e.getKey()).append("\",\"");
			String separator = "";
			for(String m: e.getValue()) {
				sb.append(separator).append(m);
				separator = " - ";
			}
			sb.append("\"");
			markers.add(sb.toString());
		}		
		// The sort orders whole formatted lines, which start with the quoted ribbon id.
		Collections.sort(markers);
		try {
			PrintWriter pw = new PrintWriter("Index/" + this.routeName + ".txt", CHARSET_ISO8859);
			pw.println(" " + markers.size());
			for(String marker: markers) {
				pw.println(marker);
			}
			pw.close();
		} catch (FileNotFoundException | UnsupportedEncodingException e) {			
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Writes "Index1/<routeName>.txt": a count line with a leading space, then one sorted line per
	 * marker name followed by its ribbon ids, such as "Signal A,r1,r2". A missing Index1 directory
	 * makes the FileNotFoundException surface unchecked.
	 */
	public void writeIndex2() {
		List<String> markers = new ArrayList<>();
		for(Map.Entry<String, List<String>> e: this.marker2ribbon.entrySet()) {
			StringBuilder sb = new StringBuilder();
			sb.append(e.getKey()).append(",");
			String separator = "";
			for(String m: e.getValue()) {
				sb.append(separator).append(m);
				separator = ",";
			}
			sb.append("");
			markers.add(sb.toString());
		}		
		// Sorting is needed because marker2ribbon is a HashMap with no defined order.
		Collections.sort(markers);
		try {
			PrintWriter pw = new PrintWriter("Index1/" + this.routeName + ".txt", CHARSET_ISO8859);
			pw.println(" " + markers.size());
			for(String marker: markers) {
				pw.println(marker);
			}
			pw.close();
		} catch (FileNotFoundException | UnsupportedEncodingException e) {			
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Writes "Index2/<routeName>.txt" with no count line: one sorted line per ribbon, its markers
	 * joined by " - " and then the ribbon id, such as "A - B,r1".
	 */
	public void writeIndex3() {
		List<String> markers = new ArrayList<>();
		for(Map.Entry<String, List<String>> e: this.ribbon2marker.entrySet()) {
			StringBuilder sb = new StringBuilder();
			String separator = "";
			for(String m: e.getValue()) {
				sb.append(separator).append(m);
				separator = " - ";
			}
			// Drops a ribbon whose joined markers come out empty, as when its only marker's
			// trimmed name is "".
			if (sb.length() > 0) {
				sb.append(",").append(e.getKey());
				markers.add(sb.toString());
			}
		}		
		Collections.sort(markers);
		try {
			PrintWriter pw = new PrintWriter("Index2/" + this.routeName + ".txt", CHARSET_ISO8859);
			for(String marker: markers) {
				pw.println(marker);
			}
			pw.close();
		} catch (FileNotFoundException | UnsupportedEncodingException e) {			
			throw new UncheckedIOException(e);
		}
	}
	
	
	/**
	 * For each marker, portal or transfer point property on each track ribbon, records the pairing
	 * of ribbon id and marker name in both maps; if Tracks.bin cannot be read, the error is
	 * printed and the maps stay as they are.
	 */
	public void scanTracksBin() {
		ReadSerz r = new ReadSerz();
		try {
			r.buildNodes(this.routePath.resolve("Networks/Tracks.bin"));
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		
		StructureNode rootNode = (StructureNode) r.getRootNode();
		List<StructureNode> ribbons = Utils.cast(trackRibbons.selectNodes(rootNode));
		// Entity id to display name, filled whenever a full entity is met so later references can
		// reuse its name; a reference met before its entity finds no entry and records a null
		// name.
		Map<Integer, String> idToName = new HashMap<>(); 
		for(StructureNode ribbon: ribbons) {
			if (!"Network-cTrackRibbon".equals(ribbon.getName())) {
				System.out.println("  Expecting TrackRibbon, found " + ribbon.getName());
				continue;
			}		
			ValueNode idNode = (ValueNode) ribbonID.selectSingleNode(ribbon);
			String id = idNode.getValue().toString();
			
			List<Node> properties = RouteIndex.property.selectNodes(ribbon);
			Node ownedEntity = null;
			for(Node property: properties) {
				ownedEntity = null;
				String componentName;
				if ("Network-cTrackMarkerProperty".equals(property.getName())) {
					// Portal properties keep their display name in a track marker component, as
					// markers do.
					componentName = "Network-cTrackMarkerComponent";
				} else if ("Network-cPortalProperty".equals(property.getName())) {
					componentName = "Network-cTrackMarkerComponent";					
				} else if ("Network-cTransferPointProperty".equals(property.getName())) {
					componentName = "Network-cTransferPointComponent";					
				} else {
					continue;
				}
				StructureNode sMarker = (StructureNode) property;

				ownedEntity = sMarker.getSubnode(new String[] {"Entity", "cOwnedEntity"});				
				if (ownedEntity == null) {
					// Cuts the 9-character "Network-c" prefix and the 8-character "Property"
					// suffix, so "Network-cTrackMarkerProperty" gives "Unnamed TrackMarker".
					String name = "Unnamed " + property.getName().substring(9, property.getName().length() - 8);
					RouteIndex.addEntry(this.ribbon2marker, id, name);
					RouteIndex.addEntry(this.marker2ribbon, name, id);
					continue;
				} else if (ownedEntity instanceof RefNode) {
					RefNode rentity = (RefNode) ownedEntity;
					String name = idToName.get(rentity.getRefId());
					RouteIndex.addEntry(this.ribbon2marker, id, name);
					RouteIndex.addEntry(this.marker2ribbon, name, id);
					continue;
				}
				StructureNode sentity = (StructureNode) ownedEntity;

				ValueNode vname = (ValueNode) sentity.getSubnode(new String[] {"Component", componentName, "DisplayName"});				
				// An entity without a display name in the expected component is skipped and never
				// added to idToName.
				if (vname != null) {
					String name = vname.getValue().toString().trim();
					idToName.put(sentity.getId(), name);
					RouteIndex.addEntry(this.ribbon2marker, id, name);
					RouteIndex.addEntry(this.marker2ribbon, name, id);
				}
			}	
		}
	}
	
	/**
	 * Appends value to the list for key and creates the list on first use, so duplicates are kept
	 * in insertion order.
	 */
	public static void addEntry(Map<String, List<String>> index, String key, String value) {
		List<String> values = index.get(key);
		if (values == null) {
			values = new ArrayList<>();
			index.put(key, values);
		}
		values.add(value);		
	}

}
