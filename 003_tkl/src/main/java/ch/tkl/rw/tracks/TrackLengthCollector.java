package ch.tkl.rw.tracks;

import ch.tkl.rw.routes.BlueprintCache;
import ch.tkl.rw.routes.BlueprintNotFound;
import ch.tkl.rw.routes.InvalidBlueprint;
import ch.tkl.rw.types.BlueprintLibrary.AbsoluteBlueprintID;
import ch.tkl.rw.types.RecordSet;
import ch.tkl.rw.types.TrackRulesBlueprint;
import ch.tkl.rw.types.network.Property;
import ch.tkl.rw.types.network.RibbonContainerUnstreamed;
import ch.tkl.rw.types.network.TrackNetwork;
import ch.tkl.rw.types.network.TrackNetworkLineType;
import ch.tkl.rw.types.network.TrackNetworkLineType.PropertyValue.LineType;
import ch.tkl.rw.types.network.TrackNetworkTrackRule;
import ch.tkl.rw.types.network.TrackRibbon;
import ch.tkl.utils.Utils;

import java.util.List;
import java.util.Optional;

import org.slf4j.Logger;

public class TrackLengthCollector {
  private static final Logger logger = Utils.makeLogger();
  
  private BlueprintCache bpc;
  private TrackLengths lineLengths;
  
  public TrackLengthCollector(BlueprintCache bpc, TrackLengths tl) {
    this.bpc = bpc;
    this.lineLengths = tl;
  }
  
  /**
   * Only the first TrackNetwork record is read. An empty record list throws.
   */
  public void extractLengths(RecordSet rootNode) {
    List<TrackNetwork> tnl = rootNode.getRecord();
    
    TrackNetwork n = tnl.get(0);
    
    RibbonContainerUnstreamed ribbonContainer = n.getRibbonContainer();
    List<TrackRibbon> ribbons = ribbonContainer.getRibbon();
    
    for (TrackRibbon ribbon: ribbons) {
      String id = ribbon.getRibbonId().getDevString();
      List<Property> properties = ribbon.getProperties().getProperties();
      processProperties(ribbon, id, properties);
      
    }
  }
  
  /**
   * Sums line-type lengths over one ribbon. Explicit line-type properties take precedence over the
   * default line type of a track rule. Stretches covered by neither fall into the LineTypeCount
   * bucket, which is reported as Unknown.
   */
  private void processProperties(TrackRibbon ribbon, String id, List<Property> properties) {
    double ribbonLength = ribbon.getLength();
    Segments<LineType> segments = new Segments<LineType>(ribbonLength, LineType.LineTypeCount);
    TrackNetworkTrackRule rule = null;
    
    for (Property p : properties) {
      if (p instanceof TrackNetworkLineType) {
        TrackNetworkLineType lts = (TrackNetworkLineType)p;
        LineType lt = lts.getProperty().getLineType();
        segments.addSegment(lts.getStart(), lts.getEnd(), lt);
      }
      else 
        if (p instanceof TrackNetworkTrackRule) {
         rule = (TrackNetworkTrackRule)p;
         AbsoluteBlueprintID trackRule = rule.getTrackRule();
         Optional<TrackRulesBlueprint> bp = findBlueprint(trackRule);
         if (bp.isPresent())
           segments.addDefaultSegment(rule.getStart(), rule.getEnd(), bp.get().getDefaultLineType());
      }
    }
    
    for (Segment<LineType> s: segments) {
      // A null type is counted in the Unknown bucket too.
      if (s.getType() == null)
        lineLengths.addLength(LineType.LineTypeCount, s.getEnd()-s.getStart());
      else
        lineLengths.addLength(s.getType(), s.getEnd()-s.getStart());
    }
    
    // The full ribbon length is added regardless of how the segments cover it.
    lineLengths.addTotalLength(ribbonLength);
  }
  
  private Optional<TrackRulesBlueprint> findBlueprint(AbsoluteBlueprintID trackRule) {
    // No provider: no blueprint to look up
    if (trackRule.getBlueprintSetID().getProvider().equals("")) 
      return Optional.empty();
    
    try {
      return bpc.getBlueprint(trackRule, TrackRulesBlueprint.class);
    } catch (InvalidBlueprint | BlueprintNotFound e) {
      logger.warn("Could not read blueprint " + trackRule, e);
      return Optional.empty();
    }
  }
  
  /**
   * LineTypeCount is skipped in the loop because it is printed as Unknown.
   */
  public void print() {
    for (LineType lt: LineType.values()) {
      if (lt == LineType.LineTypeCount)
        continue;
      System.out.println(lt + "=" + lineLengths.get(lt.ordinal()));
    }
    System.out.println("Unknown=" + lineLengths.get(TrackLengths.UNDEF_OFFSET));
    System.out.println("Total=" + lineLengths.get(TrackLengths.TOTAL_OFFSET));
  }
}
