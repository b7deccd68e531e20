/*
 * Loads a route's tracks, markers, junctions, track lengths and scenarios in the background, then
 * hands the assembled result to the UI. `read` disables the UI and submits independent reads to
 * the executor: tile info, track ribbons and track properties. Dependent tasks block on those
 * futures with `get`, so ordering comes from the futures rather than from submission order. The
 * finished `RouteData` is passed to the Swing thread. A last task waits on the collected futures
 * and then re-enables the UI. The helpers below read the binary track network, the ribbon tile
 * files, and the route marker blueprints with their CSV files.
 */
package ch.tkl.rw.routes

import java.io.IOException
import java.net.URI
import java.nio.file._
import java.util.{Collections, Optional}
import java.util.concurrent.{Callable, ExecutorService, Future}
import java.util.regex.Pattern

import ch.tkl.rw.LanguageFile
import ch.tkl.rw.display._
import ch.tkl.rw.display.Scenario
import ch.tkl.rw.reader.{ObjectLoader, UnknownTypeException}
import ch.tkl.rw.tracks.{TrackLengthCollector, TrackLengths}
import ch.tkl.rw.types._
import ch.tkl.rw.types.network.NetworkRibbonUnstreamed
import ch.tkl.swing.Subscriber
import ch.tkl.utils.{FutureCollector, SUtils, Utils}
import org.slf4j.Logger

import scala.collection.JavaConversions

/**
 * `es` runs every background task, `rs` supplies the scenario future, and `bpc` is shared by
 * `Markers` and `TrackLengthCollector`.
 */
class SRouteReader(es: ExecutorService, rs: RouteStore, bpc: BlueprintCache) {
  private val RW_URI: URI = URI.create("rw:///")
  private val logger: Logger = Utils.makeLogger()
  /**
   * Matches names such as "+001234-000567.bin": a sign, six digits, a sign, six digits, then
   * ".bin". Only matching files are read as ribbon tiles.
   */
  private val TILES_PATTERN: Pattern = Pattern.compile("[-+]\\d{6}[-+]\\d{6}\\.bin")
  private val TILES_FILTER: DirectoryStream.Filter[Path] = new DirectoryStream.Filter[Path] {
    override def accept(entry: Path): Boolean = {
      val name = String.valueOf(entry.getFileName)
      TILES_PATTERN.matcher(name).matches
    }
  }
  /**
   * Accepts any name ending in ".bin"; used when scanning route marker blueprints.
   */
  private val BIN_PATTERN: Pattern = Pattern.compile(".*\\.bin")
  private val BIN_FILTER: DirectoryStream.Filter[Path] = new DirectoryStream.Filter[Path] {
    override def accept(entry: Path): Boolean = {
      val name = String.valueOf(entry.getFileName)
      BIN_PATTERN.matcher(name).matches
    }
  }

  /**
   * `f` is by-name, so it runs on the executor thread when `call` executes, not at submission; any
   * exception it throws resurfaces from the future's `get`.
   */
  private def submit[T](f: => T): Future[T] = {
    es.submit(new Callable[T] {
      override def call(): T = f
    })
  }

  /**
   * Returns as soon as the tasks are submitted; every read happens on `es`.
   */
  def read(tm: TrackMain, r: RouteInfo, scenarioSubscriber: Subscriber[Scenario]) {
    // Disabled before any task is submitted and re-enabled only by the final task.
    setEnabled(tm, e = false)
    val tasks: FutureCollector = new FutureCollector(logger)
    val routePath: Path = Paths.get(RW_URI).resolve("Content/Routes").resolve(r.getRouteId)
    // `fti` is added to no collector; only the assembly task reads it, through `fti.get`.
    val fti: Future[TileInfos] = submit {
      tm.showStatus("Reading route dimension")
      val ti: TileInfos = new TileInfos(routePath)
      r.setTileInfos(ti)
      SUtils.invokeLater(tm.setRouteDimension(ti.getDimension))
      ti
    }
    val ft: Future[Tracks] = submit {
      tm.showStatus("Reading track ribbons")
      val tracks: Tracks = readTrackRibbons(routePath)
      tm.showStatus("Done reading track ribbons")
      tracks
    }
    tasks += ft
    val fp: Future[RecordSet] = submit {
      tm.showStatus("Reading track properties")
      // `Optional.get` throws when `Tracks.bin` had an unknown type, and that exception then
      // reaches every task that calls `fp.get`.
      val p: RecordSet = readTrackProperties(routePath).get
      tm.showStatus("Done reading track properties")
      p
    }
    tasks += fp
    // Created outside any task, so `extractMarkers` and `readRouteMarkers` both add to this one
    // instance.
    val m: Markers = new Markers(es, bpc)
    val fm: Future[Markers] = submit {
      val p: RecordSet = fp.get
      m.extractMarkers(p)
      m
    }
    tasks += fm
    val fj: Future[Junctions] = submit {
      val p: RecordSet = fp.get
      val j: Junctions = new Junctions
      j.extractJunctions(p, ft.get)
      j
    }
    tasks += submit {
      readRouteMarkers(m, r.getBlueprintID, r)
    }
    tasks += submit {
      val p: RecordSet = fp.get
      val tl: TrackLengths = r.getTrackLengths
      // Lengths are collected only when the stored total is 0; a route whose lengths are already
      // known skips this pass.
      if (tl.getTotalLength == 0) {
        val tlc: TrackLengthCollector = new TrackLengthCollector(bpc, r.getTrackLengths)
        tlc.extractLengths(p)
        if (tlc.foundEmptyTrackrule) logger.warn("Route %s contains TrackRulesBlueprint with empty Blueprint-ID".format(r.getRouteName))
      }
    }
    tasks += submit {
      val t: Tracks = ft.get
      val m: Markers = fm.get
      // Runs on the markers before they are placed into `RouteData` and published.
      m.checkSpeedLimits(t, 20.0)
      val rd: RouteData = new RouteData(r)
      rd.setTracks(t)
      rd.setMarkers(m)
      rd.setTileInfos(fti.get)
      // The UI update is queued with `invokeLater`. Markers are then attached to the tracks, and a
      // `RuntimeException` from one marker stops the remaining ones but only logs a warning.
      SUtils.invokeLater(setRouteData(tm, rd))
      try {
        m.getTrackMarkers.foreach(t.createDrawable)
        m.getPortalMarkers.foreach((portal: Portal) => t.createPortal(portal))
        m.getTransferPoints.foreach((transferPoint: TransferPoint) => t.createTransferPoint(transferPoint))
        m.getSignals.foreach(t.createSignal)
      }
      catch {
        case e: RuntimeException => {
          logger.warn("Could not create all markers", e)
        }
      }
    }
    tasks += submit {
      val t: Tracks = ft.get
      t.createTrackDrawables
      // `fj.get` waits until the junctions are extracted from both the properties and the tracks.
      t.addJunctions(JavaConversions.bufferAsJavaList(fj.get.result))
    }
    tasks += submit {
      // A route without "de.lan" skips this step; an `IOException` is printed instead of failing
      // the task.
      if (Files.exists(routePath.resolve("de.lan"))) {
        val lf: LanguageFile = new LanguageFile
        try {
          lf.readLanguageFile(routePath.resolve("de.lan"))
        }
        catch {
          case e: IOException => {
            e.printStackTrace()
          }
        }
      }
    }
    // The scenario future joins the collector, so the UI stays disabled until scenarios are read.
    tasks += rs.readScenarios(scenarioSubscriber, r)
    // re-enable the UI once all loading tasks are finished
    submit {
      tasks.waitForCompletion()
      SUtils.invokeLater(setEnabled(tm, e = true))
    }
  }

  /**
   * Yields empty only on `UnknownTypeException`; other exceptions from the loader propagate to the
   * caller.
   */
  def readTrackProperties(routePath: Path): Optional[RecordSet] = {
    var r: Optional[RecordSet] = Optional.empty[RecordSet]()
    try {
      r = ObjectLoader.load(routePath.resolve("Networks/Tracks.bin"), classOf[RecordSet])
    }
    catch {
      case e: UnknownTypeException => {
        e.printStackTrace()
      }
    }
    r
  }

  def resolveTilesPath(routePath: Path): Path = routePath.resolve("Networks/Track Tiles")

  /**
   * Each matching tile is loaded; tiles that fail become `None` and drop out in `flatMap`, and
   * every `CurveContainerUnstreamed` record of the rest becomes a ribbon. A missing tiles
   * directory makes `newDirectoryStream` throw.
   */
  def readTrackRibbons(routePath: Path): Tracks = {
    val result: Tracks = new Tracks
    val tilesPath: Path = resolveTilesPath(routePath)
    SUtils.withResource(Files.newDirectoryStream(tilesPath, TILES_FILTER)) { tiles =>
      val curveContainers: Iterable[RecordSet] = SUtils.RichDirectoryStream(tiles).flatMap((tile: Path) => readTrackRibbonTile(tile))
      curveContainers foreach {
        r: RecordSet =>
          JavaConversions.asScalaBuffer(r.getRecord[NetworkRibbonUnstreamed.CurveContainerUnstreamed]).foreach {
            cc: NetworkRibbonUnstreamed.CurveContainerUnstreamed =>
              result.addRibbon(cc)
          }
      }
    }
    result
  }

  /**
   * Both exception kinds are logged and mapped to `None`, so one bad tile does not abort the
   * others.
   */
  def readTrackRibbonTile(tile: Path): Option[RecordSet] = {
    try {
      SUtils.asOption(ObjectLoader.loadRecordSet(tile, classOf[NetworkRibbonUnstreamed.CurveContainerUnstreamed]))
    }
    catch {
      case e: UnknownTypeException => {
        logger.warn("Cannot read tile " + tile, e)
        None
      }
      case e: IOException => {
        logger.warn("Cannot read tile " + tile, e)
        None
      }
    }
  }

  /**
   * Scans "Assets/<provider>/<product>/RouteMarkers" of the route's blueprint set. Only
   * `GPSMarkerSetBlueprint` files are used, and errors are caught per file.
   */
  def readRouteMarkers(m: Markers, bpid: BlueprintLibrary.AbsoluteBlueprintID, r: RouteInfo) {
    val bpset: BlueprintLibrary.BlueprintSetID = bpid.getBlueprintSetID
    val path: Path = Paths.get(RW_URI).resolve("Assets").resolve(bpset.getProvider).resolve(bpset.getProduct).resolve("RouteMarkers")
    if (Files.exists(path)) {
      SUtils.withResource(Files.newDirectoryStream(path, BIN_FILTER)) {
        blueprints =>
          SUtils.RichDirectoryStream(blueprints).foreach {
            bp: Path =>
              try {
                val bpo: Option[Blueprint] = SUtils.asOption(ObjectLoader.load(bp, classOf[BlueprintLoader])).map(_.getBlueprint)

                bpo foreach {
                  case markerSet: GPSMarkerSetBlueprint => readMarkers(m, markerSet.getNamedGPSMarkersFile.getCsvFile, r)
                  case _ =>
                }
              }
              catch {
                case e: UnknownTypeException => {
                  logger.warn("Cannot read blueprint " + bp, e)
                }
                case e: IOException => {
                  logger.warn("Cannot read blueprint " + bp, e)
                }
              }
          }
      }
    }
  }

  /**
   * An empty name means the set has no CSV file. Otherwise "Assets/<csvFile>.dcsv" is read, and
   * each item becomes a marker built with Y before X. A load that returns nothing yields an empty
   * list. On a `RuntimeException`, markers added before the failure stay in `result`.
   */
  def readMarkers(result: Markers, csvFile: String, r: RouteInfo) {
    if (csvFile.length == 0) {
      return
    }
    val p: Path = Paths.get(RW_URI).resolve("Assets").resolve(csvFile + ".dcsv")
    logger.info("Read route markers file " + p)
    try {
      val csvList: java.util.List[CSVItem] = SUtils.asOption(ObjectLoader.load(p, classOf[CSVArray])).map((csvArray: CSVArray) => csvArray.getCSVItem).getOrElse(Collections.emptyList[CSVItem]())
      JavaConversions.asScalaBuffer(csvList).foreach {
        item: CSVItem =>
          result.add(new RouteMarker(item.getName, item.getY, item.getX, r))
      }
    }
    catch {
      case e: RuntimeException => {
        logger.warn("Cannot read csv file " + csvFile + ".dcsv", e)
      }
    }
  }

  private def setEnabled(tm: TrackMain, e: Boolean) {
    tm.setEnabled(e)
  }

  private def setRouteData(tm: TrackMain, t: RouteData) {
    tm.setRouteData(t)
  }
}
