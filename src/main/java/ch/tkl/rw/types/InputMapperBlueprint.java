/*
 * Blueprint holding a remapper name and two lists of InputMapper.InputMapEntry, each starting
 * empty rather than null.
 */
package ch.tkl.rw.types;

import java.util.ArrayList;
import java.util.List;

public class InputMapperBlueprint implements Blueprint {
    private String remapperName;
    private List<InputMapper.InputMapEntry> map = new ArrayList<>();
    private List<InputMapper.InputMapEntry> mapItem = new ArrayList<>();
}
