/*
 * Holds the driver instructions as a list that starts empty rather than null.
 */
package ch.tkl.rw.types;

import java.util.ArrayList;
import java.util.List;

public class DriverInstructionContainer {
  
  private List<DriverInstruction> driverInstruction = new ArrayList<>();

}
