/*
 * Holds ribbons, nodes and connections for one network id; no field here has an accessor.
 */
package ch.tkl.rw.types.network;

import ch.tkl.rw.types.GUID;
import ch.tkl.rw.types.NormFloat;

import java.util.ArrayList;
import java.util.List;

public class RibbonContainerStreamed {

    private ArrayList<Ribbon> ribbon = new ArrayList<>();
    private GUID networkID;
    private ArrayList<Node> node = new ArrayList<>();

    private List<Connection> connection = new ArrayList<>();

    /**
     * Links one end of a ribbon, named by GUID, to one end of another ribbon; each end is a
     * NormFloat.
     */
    public static class Connection {
        private GUID ribbon0;
        private NormFloat end0;

        private GUID ribbon1;
        private NormFloat end1;
    }

}
