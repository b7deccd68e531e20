package ch.tkl.rw.types.network;

import ch.tkl.rw.types.Component;
import ch.tkl.rw.types.GUID;

public class WireConnectorComponent implements Component {


    /**
     * The field has the same name as the GUID type. Java keeps type and variable names apart by
     * context, so both can still be used.
     */
    private GUID GUID;
    private Object prevConnection;
    private Object nextConnection;
    private Object nodeConnection;

}
