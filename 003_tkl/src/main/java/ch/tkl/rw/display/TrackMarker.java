package ch.tkl.rw.display;

import ch.tkl.rw.Localised;
import ch.tkl.rw.types.BlueprintLibrary;
import ch.tkl.rw.types.OwnedEntity;
import ch.tkl.rw.types.localisation.UserLocalisedString;
import ch.tkl.rw.types.network.TrackMarkerComponent;
import ch.tkl.rw.types.network.TrackMarkerProperty;
import ch.tkl.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * A marker starts with no ribbons; addNode appends each one and adds its span to length.
 */
public class TrackMarker implements Marker
{
	private static Logger logger=Utils.makeLogger();

	private OwnedEntity o;
	private String displayName;
	private UserLocalisedString localisedName;
	private String type;
	private List<RibbonData> ribbons;
	public static class RibbonData
	{
		private String ribbonId;
		private double start;
		private double end;
		private boolean first;
		public String getRibbonId(){ return ribbonId; }
		public double getStart(){ return start; }
		public double getEnd(){ return end; }
		public boolean isFirst()
		{
			return first;
		}
	}
	private RibbonData firstRibbon=null;
	private double length;

	public TrackMarker(OwnedEntity o)
	{
		this.o=o;
		init();
	}

	private void init()
	{
		if (o!=null)
		{
			// Without a TrackMarkerComponent the name falls back to "unnamed" and no localised
			// name is kept.
			TrackMarkerComponent tmc=selectFirst(o.getComponents(), TrackMarkerComponent.class);
			if (tmc!=null)
			{
				displayName=tmc.getDisplayName();
				localisedName=tmc.getLocalisedDisplayName();
			}
			else
			{
				displayName="unnamed";
				localisedName=null;
			}
			BlueprintLibrary.AbsoluteBlueprintID bp=o.getBlueprintID();
			// Blueprint ids are lowercased and compared against backslash paths; any other
			// blueprint keeps its raw lowercased id as its type. The three type strings must match
			// the switch in Tracks.createDrawable.
			String bpid=bp.getBlueprintID().toLowerCase();
			if ("railnetwork\\markers\\siding marker.xml".equals(bpid))
				type="Siding";
			else if ("railnetwork\\markers\\destination marker.xml".equals(bpid))
				type="Destination";
			else if ("railnetwork\\markers\\platform marker.xml".equals(bpid))
				type="Platform";
			else
				type=bpid;
		}
		else
		{
			displayName="unnamed";
			localisedName=null;
			// A null entity yields type "nil".
			type="nil";
		}
		ribbons=new ArrayList<RibbonData>();
	}

	public String getDisplayName()
	{
		return displayName;
	}

	public String getLocalisedName()
	{
		// When no localised name can be extracted, the plain display name is returned.
		String name=Localised.extractName(localisedName);
		return name!=null?name:displayName;
	}

	public String getType()
	{
		return type;
	}

	public double getLength()
	{
		return length;
	}

	public void addNode(TrackMarkerProperty p, String id)
	{
		RibbonData d=new RibbonData();
		d.ribbonId=id;
		d.start=p.getStart();
		d.end=p.getEnd();
		d.first=p.isFirst();
		ribbons.add(d);
		// Spans are summed: ribbons 0..120 and 30..80 give a length of 170.
		length+=d.end-d.start;
	}

	public List<RibbonData> getRibbons()
	{
		return ribbons;
	}

	/**
	 * This returns null after logging a warning when nothing matches, so callers must check the
	 * result.
	 */
	public static <T> T selectFirst(Iterable<? super T> list, Class<T> filterClass)
	{
		for (Object o : list)
		{
			if (filterClass.isInstance(o))
				return filterClass.cast(o);
		}
		logger.warn("selectFirst: found no property of type "+filterClass.getCanonicalName());
		return null;
	}

	public static <T> List<T> filter(Iterable<? super T> list, Class<T> filterClass)
	{
		List<T> result=new ArrayList<T>();
		for (Object o : list)
		{
			if (filterClass.isInstance(o))
				result.add(filterClass.cast(o));
		}
		return result;
	}

	/**
	 * The result is cached on the first call, so addNode calls after that do not change it. The
	 * last ribbon flagged first wins, otherwise the first ribbon; an empty list throws.
	 */
	public RibbonData getFirstRibbon()
	{
		if (firstRibbon==null)
		{
			firstRibbon=ribbons.get(0);
			for (RibbonData rd : ribbons)
				if (rd.first)
					firstRibbon=rd;
		}
		return firstRibbon;
	}
}
