/*
 * Shows a route's markers in five tabbed, sortable tables and scrolls the route canvas to the
 * marker the user selects. Each table reads its rows from an observable list, so setRouteData only
 * has to refill those lists for the tables to follow. initJTable installs a listener on each table
 * that passes only settled, non-empty selections to that table's handler. Each handler maps the
 * view row to a model row, turns the marker into a canvas point and calls scrollToVisible.
 * setRouteData must run before any selection can be handled, because the handlers read rd.
 */
package ch.tkl.rw.display

import java.awt.BorderLayout
import java.awt.Component
import java.awt.geom.Point2D

import ch.tkl.rw.marker.InfoMarker
import ch.tkl.swing.{TableColumn, DoubleRenderer, SwingUtils, TableAdapter}
import ch.tkl.utils.{Resources, SUtils}
import ch.tkl.utils.SUtils._
import com.jgoodies.common.collect.{ArrayListModel, ObservableList}

import javax.swing.event.ListSelectionEvent
import javax.swing._
import javax.swing.table.TableCellRenderer
import net.coderazzi.filters.gui.{AutoChoices, TableFilterHeader}

import scala.collection.JavaConversions._

class MarkerDialog(owner:JFrame, canvas:RouteCanvas) extends javax.swing.JDialog(owner) {

	private val trackMarkers:ObservableList[TrackMarker] = new ArrayListModel[TrackMarker]()
	/**
	 * The Length column is boxed as java.lang.Double so that the DoubleRenderer registered for
	 * that class in init formats it.
	 */
	private val tTrackMarkers = new JTable(
		new TableAdapter(trackMarkers,
			TableColumn.tc(Resources.L("MarkerDialog.DisplayName.text"),classOf[String],(tm:TrackMarker) => tm.getDisplayName()),
			TableColumn.tc(Resources.L("MarkerDialog.LocalName.text"),classOf[String],(tm:TrackMarker) => tm.getLocalisedName()),
			TableColumn.tc(Resources.L("MarkerDialog.Type.text"),classOf[String],(tm:TrackMarker) => tm.getType()),
			TableColumn.tc(Resources.L("MarkerDialog.Length.text"),classOf[java.lang.Double],(tm:TrackMarker) => Double.box(tm.getLength()))
		)
	)

	private val portals:ObservableList[Portal] = new ArrayListModel[Portal]()
	private val tPortals = new JTable(
		new TableAdapter(portals,
			TableColumn.tc(Resources.L("MarkerDialog.DisplayName.text"),classOf[String],(p:Portal) => p.getDisplayName()),
			TableColumn.tc(Resources.L("MarkerDialog.LocalName.text"),classOf[String],(p:Portal) => p.getLocalisedName())
		)
	)

	private val transferPoints:ObservableList[TransferPoint] = new ArrayListModel[TransferPoint]()
	/**
	 * The model is kept in a field because the overridden prepareRenderer below needs its
	 * getTooltipAt.
	 */
	private val tptm = new TransferPointTableModel(transferPoints)
	private val tTransferPoints = new JTable(tptm) {
		// show the model's tooltip for the cell being rendered
		override def prepareRenderer(renderer:TableCellRenderer,row:Int,column:Int) = {
			val result = super.prepareRenderer(renderer, row, column);
			if(result.isInstanceOf[JComponent]) {
				val jc = result.asInstanceOf[JComponent];
				// Both indices are converted because sorting changes view indices. For example, if
				// sorting shows model row 3 at view row 0, the tooltip for view row 0 comes from
				// model row 3.
				jc.setToolTipText(tptm.getTooltipAt(convertRowIndexToModel(row), convertColumnIndexToModel(column)));
			}
			result
		}
	}

	private val routeMarkers:ObservableList[RouteMarker] = new ArrayListModel[RouteMarker]()
	/**
	 * Names of markers that are not in range get an html italic prefix. The same isInRange test
	 * decides whether routeMarkerSelectionChanged scrolls at all.
	 */
	private val tRouteMarkers = new JTable(
		new TableAdapter(routeMarkers,
			TableColumn.tc(Resources.L("MarkerDialog.DisplayName.text"),classOf[String],(m:RouteMarker) => if(m.isInRange()) m.getName() else "<html><i>" + m.getName()),
			TableColumn.tc(Resources.L("MarkerDialog.Latitude.text"),classOf[String],(m:RouteMarker) => "%.5f".format(m.getLatitude())),
			TableColumn.tc(Resources.L("MarkerDialog.Longitude.text"),classOf[String],(m:RouteMarker) => "%.5f".format(m.getLongitude()))
		)
	)

	private val infoMarkers:ObservableList[InfoMarker] = new ArrayListModel[InfoMarker]()
	private val tInfoMarkers = new JTable(
		new TableAdapter(infoMarkers,
			TableColumn.tc(Resources.L("InfoMarker.Message.text"),classOf[String],(m:InfoMarker) => m.getMessage()),
			TableColumn.tc(Resources.L("InfoMarker.Type.text"),classOf[ch.tkl.rw.marker.InfoType],(m:InfoMarker) => m.getType())
		)
	)

	/**
	 * Both fields stay null until setRouteData assigns rd and setMarkers reads the markers from
	 * it.
	 */
	private var markers:Markers = _
	private var rd:RouteData = _

	init()

	private def init() {
		setTitle(Resources.L("MarkerDialog.title"))
				setName("MarkerDialog")
				setBounds(100, 100, 450, 300)
				val tabbedPane = new JTabbedPane(SwingConstants.TOP)
				tabbedPane.setTabLayoutPolicy(javax.swing.JTabbedPane.SCROLL_TAB_LAYOUT)
				getContentPane().add(tabbedPane, BorderLayout.CENTER)

				// Only the track table allows column selection across several intervals and gets a
				// filter header. The header is not kept in a field, and the code never refers to
				// it again.
				initJTable(tTrackMarkers,trackMarkerSelectionChanged _)
				tTrackMarkers.setDefaultRenderer(classOf[java.lang.Double], new DoubleRenderer("%,6.1f"))
				tTrackMarkers.setColumnSelectionAllowed(true)
				tTrackMarkers.getColumnModel().getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION)
				new TableFilterHeader(tTrackMarkers, AutoChoices.ENABLED);
				tabbedPane.addTab(Resources.L("TrackMarkerTab.title"), new JScrollPane(tTrackMarkers))
				initJTable(tPortals,portalSelectionChanged _)
				tabbedPane.addTab(Resources.L("PortalTab.title"), new JScrollPane(tPortals))
				initJTable(tTransferPoints,transferPointSelectionChanged _)
				tabbedPane.addTab(Resources.L("TransferPointTab.title"), new JScrollPane(tTransferPoints))
				initJTable(tRouteMarkers,routeMarkerSelectionChanged _)
				tabbedPane.addTab(Resources.L("RouteMarkerTab.title"), new JScrollPane(tRouteMarkers))
				initJTable(tInfoMarkers,infoMarkerSelectionChanged _)
				tabbedPane.addTab(Resources.L("InfoMarkerTab.title"), new JScrollPane(tInfoMarkers))

				SwingUtils.changeDefaultRowHeights(Array[JTable](tTrackMarkers, tPortals, tTransferPoints, tRouteMarkers, tInfoMarkers): _*);
	}

	private def initJTable(t:JTable,l:ListSelectionEvent => Unit ) {
		t.setFillsViewportHeight(true)
		// With an automatic row sorter, getSelectedRow returns a view index, so every selection
		// handler converts it with convertRowIndexToModel before reading its list.
		t.setAutoCreateRowSorter(true)
		t.setSelectionMode(ListSelectionModel.SINGLE_SELECTION)
		// only forward final selection events that point at an existing row
		t.getSelectionModel().addListSelectionListener(
				SUtils.asListSelectionListener((e:ListSelectionEvent) => {
					// Events are forwarded only when the selection has settled and a row is
					// selected. getSelectedRow returns -1 when the selection is cleared, for
					// instance after replaceMarkers empties a list, and calling a handler then
					// would index the list with -1.
					if(t.getModel().getRowCount() > 0 && !e.getValueIsAdjusting() && t.getSelectedRow() >= 0) {
						l(e)
					}
				})
						)
	}

	private def infoMarkerSelectionChanged(e:ListSelectionEvent) {
		val i = tInfoMarkers.getSelectedRow()
				val im = infoMarkers.get(tInfoMarkers.convertRowIndexToModel(i))
				// A plain point is used as it is. A track position is resolved through its
				// ribbon's track at its offset. Any other position falls back to the origin, so
				// the canvas scrolls to (0,0).
				val pos:Point2D.Double = im.getPosition() match { 
				case d:Point2D.Double => d
				case p:TrackPosition => rd.getTracks().get(p.getRibbon()).getPos(p.getOffset())
				case _ => new Point2D.Double(0,0)
		}
		canvas.scrollToVisible(pos)
	}

	private def routeMarkerSelectionChanged(e:ListSelectionEvent) {
		val i = tRouteMarkers.getSelectedRow()
				val rm = routeMarkers.get(tRouteMarkers.convertRowIndexToModel(i))
				// Selecting an out-of-range route marker scrolls nowhere. Only the table row stays
				// selected.
				if(rm.isInRange()) {
					val pos = rm.getOffset()
							canvas.scrollToVisible(pos)
				}
	}

	/**
	 * Transfer points and portals both resolve to a canvas point through the track at their ribbon
	 * and the point at their offset on it.
	 */
	private def transferPointSelectionChanged(e:ListSelectionEvent) {
		val i = tTransferPoints.getSelectedRow()
				val p = transferPoints.get(tTransferPoints.convertRowIndexToModel(i))
				val s = rd.getTracks().get(p.getRibbon())
				val pos = s.getPos(p.getOffset())
				canvas.scrollToVisible(pos)
	}

	private def portalSelectionChanged(e:ListSelectionEvent) {
		val i = tPortals.getSelectedRow()
				val p = portals.get(tPortals.convertRowIndexToModel(i))
				val s = rd.getTracks().get(p.getRibbon())
				val pos = s.getPos(p.getOffset())
				canvas.scrollToVisible(pos)
	}

	private def trackMarkerSelectionChanged(e:ListSelectionEvent) {
		val i = tTrackMarkers.getSelectedRow()
				val m = trackMarkers.get(tTrackMarkers.convertRowIndexToModel(i))
				val firstRibbon = m.getFirstRibbon()
				// The canvas scrolls only when the marker has a first ribbon and a track exists
				// with that ribbon's id. Otherwise the selection does nothing.
				if(firstRibbon != null) {
					val s = rd.getTracks().getById(firstRibbon.getRibbonId())
							if(s != null) {
								val pos = s.getPos(firstRibbon.getStart())
										canvas.scrollToVisible(pos)
							}
				}
	}

	/**
	 * Each list is refilled first and column widths are computed afterwards, so the widths fit the
	 * new contents.
	 */
	private def setMarkers() {
		markers = rd.getMarkers()

				replaceMarkers(trackMarkers, markers.getTrackMarkers)
				replaceMarkers(portals, markers.getPortalMarkers)
				replaceMarkers(transferPoints, markers.getTransferPoints)
				replaceMarkers(routeMarkers, markers.getRouteMarkers())
				replaceMarkers(infoMarkers, markers.getInfoMarkers().markers)
				SwingUtils.initColumnWidths(Array(tTrackMarkers,tPortals,tTransferPoints,tRouteMarkers,tInfoMarkers): _*)
	}

	/**
	 * This overload takes Scala iterables and wraps them with asJavaCollection. Clearing first
	 * makes the list equal n, duplicates included.
	 */
	private def replaceMarkers[T](l:ObservableList[T],n:Iterable[T]) {
		l.clear()
		l.addAll(asJavaCollection(n))
	}

	/**
	 * This overload takes Java collections, which are added directly.
	 */
	private def replaceMarkers[T](l:ObservableList[T],n:java.util.Collection[T]) {
		l.clear()
		l.addAll(n)
	}

	def setRouteData(t:RouteData) {
		t match {
		// A null argument throws before rd is assigned, so the data already shown stays in place.
		case null => throw new NullPointerException("Tracks is null!")
		case _ => rd = t
		}
		setMarkers()
	}
}
