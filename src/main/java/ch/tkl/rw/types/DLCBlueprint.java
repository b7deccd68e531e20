package ch.tkl.rw.types;

/**
 * Blueprint of a downloadable content item, tied to one blueprint set through IBelongTo.
 */
public class DLCBlueprint implements Blueprint {
  
  /**
   * <div lang="en">internal name of the downloadable content</div>
   */
  private java.lang.String name;
  /**
   * <div lang="en">DLC id</div>
   */
  private int DLC;
  private java.lang.String encryptionKey;
  /**
   * <div lang="en">the blueprint set this DLC belongs to</div>
   */
  private BlueprintLibrary.BlueprintSetID IBelongTo;

}
