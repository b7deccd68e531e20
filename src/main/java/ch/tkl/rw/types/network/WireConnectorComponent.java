/*
 * Component that holds an identifier and three connection lists, typed only as Object, which all
 * start empty.
 */
package ch.tkl.rw.types.network;

import ch.tkl.rw.types.Component;
import ch.tkl.rw.types.GUID;

import java.util.ArrayList;
import java.util.List;

public class WireConnectorComponent implements Component {
   /**
    * Within this class, the field shares its name with its type, GUID.
    */
   private GUID GUID;
   private List<Object> prevConnection = new ArrayList<>();
   private List<Object> nextConnection = new ArrayList<>();
   private List<Object> nodeConnection = new ArrayList<>();

   public WireConnectorComponent() {
   }
}
