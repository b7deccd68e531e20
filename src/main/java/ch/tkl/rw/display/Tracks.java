/*
 * Holds the route's track ribbons, indexed both by GUID and by that GUID's dev string, and turns
 * them and the route's markers, portals, transfer points, signals and junctions into drawables
 * sorted into three groups: ribbon shapes, marker shapes and text. Ribbons must be added before
 * markers, portals or transfer points are created, since those look their ribbons up here. The
 * layered draw methods pick a group by layer, while print draws the raw curve shapes without any
 * prebuilt drawable.
 */
package ch.tkl.rw.display;

import ch.tkl.rw.graphics.ComposedDrawable;
import ch.tkl.rw.graphics.DrawConfig;
import ch.tkl.rw.graphics.DrawConfigs;
import ch.tkl.rw.graphics.DrawStyle;
import ch.tkl.rw.graphics.Drawable;
import ch.tkl.rw.graphics.DrawableShape;
import ch.tkl.rw.graphics.Layer;
import ch.tkl.rw.graphics.LayeredDrawable;
import ch.tkl.rw.trackinfrastructure.Signal;
import ch.tkl.rw.types.Curve;
import ch.tkl.rw.types.CurveArc;
import ch.tkl.rw.types.CurveEasement;
import ch.tkl.rw.types.CurveStraight;
import ch.tkl.rw.types.GUID;
import ch.tkl.rw.types.network.NetworkRibbonUnstreamed.CurveContainerUnstreamed;
import ch.tkl.rw.types.network.TrackRibbon;
import ch.tkl.utils.Utils;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.geom.Point2D;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.slf4j.Logger;

// TODO: This class should be split up to reflect markers, junctions, track etc.
// TODO: most should be private or package private
//TODO: atomically replace whole object?
public class Tracks implements LayeredDrawable
{
	public static final Font DEFAULT_FONT=new Font("Dialog", Font.PLAIN, 14);
	public static final FontRenderContext DEFAULT_FRC=new FontRenderContext(null, false, false);
	private static Logger logger=Utils.makeLogger();
	/**
	 * Both maps are filled together by addRibbon; a repeated id replaces the earlier container.
	 */
	private Map<GUID,CurveContainerUnstreamed> tracks=new HashMap<GUID,CurveContainerUnstreamed>();
	private Map<String,CurveContainerUnstreamed> tracksById=new HashMap<String,CurveContainerUnstreamed>();
	/**
	 * Rebuilt as a whole and swapped in by createTrackDrawables, so a draw running meanwhile sees
	 * either the old or the new set; marker and names are only appended to.
	 */
	private AtomicReference<ComposedDrawable> ribbons=new AtomicReference<ComposedDrawable>(new ComposedDrawable());
	private ComposedDrawable marker=new ComposedDrawable();
	private ComposedDrawable names=new ComposedDrawable();

	public void addRibbon(CurveContainerUnstreamed r)
	{
		GUID id=r.getRibbonID().getRibbonID();
		tracks.put(id, r);
		tracksById.put(id.getDevString(), r);
	}

	public CurveContainerUnstreamed get(TrackRibbon r)
	{
		return tracks.get(r.getRibbonId());
	}

	public CurveContainerUnstreamed getById(String ribbonId)
	{
		return tracksById.get(ribbonId);
	}

	public int getTracksCount()
	{
		return tracks.size();
	}

	/**
	 * Call after all ribbons are added; ribbons added later appear only after another call.
	 */
	public void createTrackDrawables()
	{
		ComposedDrawable ribbons=new ComposedDrawable();
		for (CurveContainerUnstreamed s : tracks.values())
			createDrawables(ribbons, s.getCurve());
		this.ribbons.set(ribbons);
	}

	private static void createDrawables(ComposedDrawable cd, List<Curve> curve)
	{
		// Curve kinds other than straight, arc and easement are skipped without a drawable.
		for (Curve c : curve)
		{
			if (c instanceof CurveStraight)
				createCurveStraight(cd, (CurveStraight)c);
			else if (c instanceof CurveArc)
				createCurveArc(cd, (CurveArc)c);
			else if (c instanceof CurveEasement)
				createCurveEasement(cd, (CurveEasement)c);
		}
	}

	private static void createCurveArc(ComposedDrawable cd, CurveArc c)
	{
		cd.add(new DrawableShape(DrawStyle.TrackRibbon, c.getShape()));
	}

	private static void createCurveEasement(ComposedDrawable cd, CurveEasement c)
	{
		cd.add(new DrawableShape(DrawStyle.TrackRibbon, c.getShape()));
	}

	private static void createCurveStraight(ComposedDrawable cd, CurveStraight c)
	{
		cd.add(new DrawableShape(DrawStyle.TrackRibbon, c.getShape()));
	}

	public void createDrawable(TrackMarker m)
	{
		DrawStyle ds;
		// Marker types other than Destination, Siding and Platform draw in the Unknown style.
		switch (m.getType())
		{
			case "Destination":
				ds=DrawStyle.Destination;
				break;
			case "Siding":
				ds=DrawStyle.Siding;
				break;
			case "Platform":
				ds=DrawStyle.Platform;
				break;
			default:
				ds=DrawStyle.Unknown;
		}
		TrackMarker.RibbonData firstRibbon=null;
		for (TrackMarker.RibbonData r : m.getRibbons())
		{
			CurveContainerUnstreamed s=getById(r.getRibbonId());
			// A missing ribbon is logged and skipped, so a marker may draw only partly or not at
			// all.
			if (s==null)
			{
				logger.warn("tracks.bin contains reference to undefined ribbon id "+r.getRibbonId());
				continue;
			}
			createDrawable(marker, ds, s, r.getStart(), r.getEnd());
			// The name goes on a ribbon flagged first, the last such one if several are flagged,
			// and otherwise on the first ribbon found.
			if (r.isFirst() || firstRibbon==null)
				firstRibbon=r;
		}
		if (firstRibbon!=null)
			createMarkerName(names, getById(firstRibbon.getRibbonId()), m, firstRibbon.getStart());
	}

	public void createPortal(Portal p)
	{
		//TODO: Portale an beiden Enden?
		CurveContainerUnstreamed s=get(p.getRibbon());
		// The container found for the portal's ribbon is passed on without a null check.
		names.add(new PortalDrawable(s, p));
	}

	public void createTransferPoint(TransferPoint tp)
	{
		CurveContainerUnstreamed s=get(tp.getRibbon());
		names.add(new TransferPointDrawable(s, tp));
	}

	public void createSignal(Signal s)
	{
		// The same drawable joins both the marker and the text group, so a signal is drawn on the
		// RouteMarkers and the RouteText layers.
		SignalDrawable sd=new SignalDrawable(s);
		names.add(sd);
		marker.add(sd);
	}

	public void addJunctions(Collection<Drawable> junctions)
	{
		marker.addAll(junctions);
	}

	private void createMarkerName(ComposedDrawable cd, CurveContainerUnstreamed cc, TrackMarker m, double start)
	{
		cd.add(new MarkerNameDrawable(cc, m, start));
	}

	// draws only the parts of the curves that lie between start and end
	private void createDrawable(ComposedDrawable cd, DrawStyle ds, CurveContainerUnstreamed s, double start, double end)
	{
		// start and end are offsets along the whole ribbon, shifted into each curve's own frame;
		// with curves of 100 and 50 and a range of 80 to 120, the first curve gets 80 to 120 and
		// the second -20 to 20, and a later curve is skipped once end falls to zero or below.
		for (Curve c : s.getCurve())
		{
			float len=c.getLength();
			if (start<len && end>0)
				cd.add(new DrawableShape(ds, c.getShape(start, end)));
			start-=len;
			end-=len;
		}
	}

	@Override
	public void draw(Layer layer, Graphics2D g, DrawConfigs c)
	{
		// Text needs the zoom, so RouteText is drawn only by the other overload; other layers draw
		// nothing here.
		switch (layer)
		{
			case RouteTrackwork:
				ribbons.get().draw(g, c);
				break;
			case RouteMarkers:
				marker.draw(g, c);
				break;
			default:
				return;
		}
	}

	@Override
	public void draw(Layer layer, Graphics2D g, double zoom, DrawConfigs c)
	{
		switch (layer)
		{
			case RouteText:
				names.draw(g, zoom, c);
				break;
			default:
				return;
		}
	}

	@Override
	public void print(Layer layer, Graphics2D g, DrawConfigs configs)
	{
		if (layer!=Layer.RouteTrackwork)
			return;
		// Colour and stroke are set once from the TrackRibbon config and used for every curve,
		// which need not have been turned into drawables first.
		DrawConfig drawConfig=configs.get(DrawStyle.TrackRibbon);
		g.setColor(drawConfig.getFg());
		g.setStroke(drawConfig.getStroke());
		for (CurveContainerUnstreamed s : tracks.values())
			print(g, s.getCurve());
	}

	private Point2D.Double flip(Point2D.Double p)
	{
		return new Point2D.Double(p.x, -p.y);
	}

	private void print(Graphics2D g, List<Curve> curve)
	{
		for (Curve c : curve)
			g.draw(c.getShape());
	}
}
