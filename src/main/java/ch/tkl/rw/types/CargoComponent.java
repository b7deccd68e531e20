package ch.tkl.rw.types;

import java.util.ArrayList;
import java.util.List;

public class CargoComponent implements Component {
    private String isPreLoaded; // Whether to create cargo pre-loaded

    /**
     * Starts as an empty list, so it is non-null after construction.
     */
    private List<Float> initialLevel = new ArrayList<>();

}
