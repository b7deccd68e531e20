/*
 * Collects markers from a parsed track network. extractMarkers reads the first record as a
 * TrackNetwork and processes each ribbon's properties in parallel, building one TrackSegment per
 * ribbon and sorting properties into track markers, portals, transfer points and signals. After
 * that loop it adds node connections to the segments and checks every stored signal against the
 * shared InfoMarkers. Collections written from the parallel loop are synchronized lists or
 * concurrent maps, while route markers sit in a plain buffer filled through add. checkSpeedLimits
 * works on the segments that extractMarkers filled.
 */
package ch.tkl.rw.display

import java.util
import java.util.concurrent.{ConcurrentHashMap, ExecutorService}

import ch.tkl.rw.types.network.{PortalProperty, SignalProperty, TrackNetworkTrackBedRumble, TrackNetworkRideQuality, SpeedLimitSignProperty, TrackNetworkSpecialCollision, SectionGenericProperties, TrackNetwork, TrackNetworkElectrification, TrackMarkerProperty, TrackNetworkSpeedLimit, TransferPointProperty, MilepostProperty, TrackNetworkTrackRule, LevelCrossingProperty, TrackNetworkLineType, Property}
import ch.tkl.rw.trackinfrastructure.Signal

import scala.collection.JavaConversions._

import ch.tkl.rw.marker._
import ch.tkl.rw.routes.BlueprintCache
import ch.tkl.rw.tracks.{TrackSegment, TrackSegments}
import ch.tkl.rw.types.network.TrackRibbon
import ch.tkl.rw.types.{OwnedEntity, RecordSet}
import ch.tkl.utils.Utils

import scala.collection.mutable

object Markers {

	/**
	 * Property classes that processProperties had no case for. Being a set, each class is kept
	 * once however often it occurs; a concurrent one, as ribbons are processed in parallel.
	 */
	private val propertyClasses: mutable.Set[Class[_ <: Property]] = ConcurrentHashMap.newKeySet[Class[_ <: Property]]()

	// Report the property types that were not handled while processing
	Runtime.getRuntime() addShutdownHook (new Thread() {
		// Runs at JVM shutdown; the set lives in the companion, so it covers every Markers
		// instance in the run.
		override def run(): Unit = {
			println("Unknown marker types:")
			propertyClasses.foreach(println)
		}
	})
}

class Markers(es: ExecutorService, bpc: BlueprintCache) {
	private val logger = Utils.makeLogger

	private val portalMarkers: util.List[Portal] = util.Collections.synchronizedList(new util.ArrayList[Portal]())
	/**
	 * Properties sharing one owning entity merge into a single TrackMarker here; markers without
	 * an entity are not keyed and each gets its own.
	 */
	private val trackMarkersByOE: ConcurrentHashMap[OwnedEntity, TrackMarker] = new ConcurrentHashMap[OwnedEntity, TrackMarker]()
	private val trackMarkers: util.List[TrackMarker] = util.Collections.synchronizedList(new util.ArrayList[TrackMarker]())
	private val transferPoints: util.List[TransferPoint] = util.Collections.synchronizedList(new util.ArrayList[TransferPoint]())
	private val routeMarkers: mutable.ArrayBuffer[RouteMarker] = mutable.ArrayBuffer()
	/**
	 * One Signal per owning entity; signals whose property has no entity are not stored.
	 */
	private val signals: ConcurrentHashMap[OwnedEntity, Signal] = new ConcurrentHashMap[OwnedEntity, Signal]()
	private val segments = new TrackSegments()
	private val infoMarkers = new InfoMarkers()

	def extractMarkers(rootNode: RecordSet): Unit = {
		val n = rootNode.getRecord.get(0).asInstanceOf[TrackNetwork]
		val ribbonContainer = n.getRibbonContainer()
		val ribbons = ribbonContainer.getRibbon()
		// Ribbons are handled in parallel, so everything processProperties writes must accept
		// concurrent access.
		ribbons.par.foreach(ribbon => {
			val id = ribbon.getRibbonId.getDevString
			val properties = ribbon.getProperties.getProperties
			processProperties(ribbon, id, properties)
		})
		val nodes = ribbonContainer.getNode
		// Runs only after the parallel loop has added every ribbon's segment.
		segments.addConnections(nodes)
		// Signals are checked once nodes from all ribbons have been added to them.
		signals.values().foreach {
			s => s.check(infoMarkers)
		}
	}

	/**
	 * Creates one segment per ribbon, sized by its length, and dispatches each property by type;
	 * the listed ignored types are dropped, and any other type is recorded for the shutdown
	 * report.
	 */
	def processProperties(ribbon: TrackRibbon, id: String, properties: util.List[Property]) = {
		val s = new TrackSegment(id, ribbon.getLength)
		segments.addSegment(s)
		properties.foreach(property => {
			property match {
				case stmc: TrackMarkerProperty => addTrackMarker(stmc, "Network-cTrackMarkerComponent", id)
				case sttp: PortalProperty => addPortal(sttp, "Network-cTrackMarkerComponent", id, ribbon)
				case ttpc: TransferPointProperty => addTransferPoint(ttpc, "Network-cTransferPointComponent", id, ribbon)
				case sls: TrackNetworkSpeedLimit => processSpeedLimit(s, ribbon, sls)
				case tr: TrackNetworkTrackRule => processTrackRule(s, ribbon, tr)
				case sig: SignalProperty =>
					addSignal(sig, "Network-cSignalComponent", ribbon)
				case x: TrackNetworkLineType => // Ignore
				case x: SpeedLimitSignProperty => // Ignore
				case x: TrackNetworkElectrification => // Ignore
				case x: MilepostProperty => // Ignore
				case x: LevelCrossingProperty => // Ignore
				case x: SectionGenericProperties => // Ignore
				case x: TrackNetworkSpecialCollision => // Ignore
				case x: TrackNetworkTrackBedRumble => // Ignore
				case x: TrackNetworkRideQuality => // Ignore
				case _ => Markers.propertyClasses.add(property.getClass())
			}
		})
	}

		private def processSpeedLimit(s: TrackSegment, ribbon: TrackRibbon, limit: TrackNetworkSpeedLimit): Unit = {
			s.addSpeedLimit(limit)
	}

	private def processTrackRule(s: TrackSegment, ribbon: TrackRibbon, tr: TrackNetworkTrackRule): Unit = {
			s.addTrackRule(tr, bpc)
	}

	private def addTrackMarker(p: TrackMarkerProperty, componentName: String, id: String): Unit = {

		val o = p.getEntity
		var marker: TrackMarker = null

		if (o == null) {
			marker = createTrackMarker(o)
		} else {
			// Locking on the entity makes lookup and creation one step, so two ribbons sharing an
			// entity cannot both call createTrackMarker and leave an extra entry in trackMarkers.
			o.synchronized {
				marker = trackMarkersByOE.getOrElseUpdate(o, createTrackMarker(o))
			}
		}

		marker.addNode(p, id)
	}

	private def createTrackMarker(o: OwnedEntity): TrackMarker = {
		val t = new TrackMarker(o)
		trackMarkers.add(t)
		t
	}

	private def addTransferPoint(p: TransferPointProperty, componentName: String, id: String, ribbon: TrackRibbon): Unit = {
		transferPoints.add(new TransferPoint(p, ribbon))
	}

	private def addPortal(p: PortalProperty, componentName: String, id: String, ribbon: TrackRibbon): Unit = {
		portalMarkers.add(new Portal(p, ribbon))

	}

	private def addSignal(sp: SignalProperty, componentName: String, ribbon: TrackRibbon): Unit = {
		val o = sp.getEntity
		if (o == null) {
			new Signal(bpc, infoMarkers, sp, ribbon)
		} else {
			o.synchronized {
				// A new signal is built from this first property, and the same property is then
				// passed to addNode for new and existing signals alike.
				val s = signals.getOrElseUpdate(o, new Signal(bpc, infoMarkers, sp, ribbon))
				s.addNode(ribbon, sp)
			}
		}
	}

	/**
	 * These getters wrap the live lists rather than copying them.
	 */
	def getTrackMarkers: Iterable[TrackMarker] = asScalaBuffer(trackMarkers)

	def getPortalMarkers: Iterable[Portal] = asScalaBuffer(portalMarkers)

	def getTransferPoints: Iterable[TransferPoint] = asScalaBuffer(transferPoints)

	def getSignals: Iterable[Signal] = collectionAsScalaIterable(signals.values())

	def add(rm: RouteMarker): Unit = routeMarkers.append(rm)

	def getRouteMarkers(): Iterable[RouteMarker] = routeMarkers
	def getRouteMarkersAsJava(): java.util.Collection[RouteMarker] = bufferAsJavaList(routeMarkers)

	def getInfoMarkers() = infoMarkers

	/**
	 * Earlier short speed-limit-change markers are cleared first, so repeated calls with another
	 * lengthLimit do not pile up stale ones.
	 */
	def checkSpeedLimits(t: Tracks, lengthLimit: Double): Unit = {
		infoMarkers.removeMarkers(InfoType.ShortSpeedLimitChange)
		segments.processSpeedLimits(infoMarkers, t, lengthLimit)
		System.out.println(infoMarkers)
	}
}
